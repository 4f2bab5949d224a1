/* Stand-in for the commerce SDK's HTTP client callback (lib.commerce.http.client.RequestListener). */
package lib.commerce.http.client;

import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;

public interface RequestListener {
    void onStart(NetRequest request);

    void onFinish(NetRequest request, NetResponse response);

    /** The request failed: code is the HTTP status, or -1 when no answer came. */
    void onException(NetRequest request, int code);
}
