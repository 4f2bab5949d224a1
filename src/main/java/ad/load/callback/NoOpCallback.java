/*
 * HTTP callback with empty handlers. The owner passed to its constructor is not kept.
 */
package ad.load.callback;

import app.net.http.HttpCallback;

public final class NoOpCallback implements HttpCallback {
    public NoOpCallback(AdLoadController owner) {
    }
    @Override
    public final void onFailure(int i, String str) {
    }
    @Override
    public final void onSuccess(Object obj) {
    }
}
