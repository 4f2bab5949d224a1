package app.network.buy;

import app.device.info.ProcessUtils;

/** Keeps the loaded user agent on the client (it goes into each request header), then runs the request. */
public class UserAgentCallback implements ProcessUtils.UserAgentCallback {
    public final VrfClient client;
    public final VrfClient.FinishCallback finishCallback;

    public UserAgentCallback(VrfClient client, VrfClient.FinishCallback finishCallback) {
        this.client = client;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onUserAgent(String userAgent) {
        client.userAgent = userAgent;
        finishCallback.onFinish();
    }
}
