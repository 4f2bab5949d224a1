/*
 * HTTP callback whose onSuccess and onFailure only read the log tag, so neither the response nor
 * the error code and text reach the owner or its listener.
 */
package ad.load.callback;

import ad.log.AdLog;
import app.net.http.HttpCallback;

public final class SilentRequestCallback implements HttpCallback {
    public final AdLoadController owner;
    public final String message;
    public SilentRequestCallback(AdLoadController owner, String message) {
        this.owner = owner;
        this.message = message;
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
