package oaid.provider;

import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.YTOAIDException;

import app.alliance.usage.AppConfig2;
import d.f.a.a.z.a.a.AppStore;
import d.f.a.a.z.a.a.OaidCallback;

/**
 * Fallback supplier. isSupported always returns false, and requestOaid returns without calling the
 * callback.
 */
public final class UnsupportedOaidSupplier implements AppStore {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void requestOaid(OaidCallback oaidCallback) {
        if (oaidCallback == null) {
            return;
        }
        new YTOAIDException("Unsupported").getMessage();
        String tag = AppConfig2.tag;
    }
}
