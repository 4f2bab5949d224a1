/*
 * Fallback identifier supplier for when no provider applies: isSupported always returns false, and
 * requestOaid returns without passing any ID to the callback, whether or not the callback is null.
 */
package oaid.provider;

import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.YTOAIDException;

import app.alliance.usage.AppConfig2;
import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.IOAID;
import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.IGetter;

public final class UnsupportedOaidSupplier implements IOAID {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void requestOaid(IGetter oaidCallback) {
        if (oaidCallback == null) {
            return;
        }
        new YTOAIDException("Unsupported").getMessage();
        String tag = AppConfig2.tag;
    }
}
