/* Stand-in for the commerce SDK's HTTP client (app.commerce.network.http.NetClient): a context and its request queue. */
package app.commerce.network.http;

import android.content.Context;

public class NetClient {
    public final Context context;
    public final NetQueue queue;

    public NetClient(Context context) {
        this.context = context;
        this.queue = new NetQueue();
    }
}
