// Stand-in for the login SDK's ready callback (app.sdk.login.callback.ReadyCallback): called once the
// SDK has started.
package app.sdk.login.callback;

public interface ReadyCallback {
    void onReady();
}
