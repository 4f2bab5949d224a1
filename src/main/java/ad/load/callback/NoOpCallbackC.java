package ad.load.callback;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.log.AdLog;
import app.net.http.HttpCallback;

/**
 * Callback of a monitor ping (a GET to one of the ad's report URLs). Its result goes nowhere:
 * neither success nor failure reaches the ad.
 */
public final class NoOpCallbackC implements HttpCallback {
    public final NMExpressFeedAdImpl owner;
    public final String url;

    public NoOpCallbackC(NMExpressFeedAdImpl owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onFailure(int i, String str) {
        String tag = AdLog.TAG;
    }

    @Override
    public final void onSuccess(Object obj) {
        String tag = AdLog.TAG;
    }
}
