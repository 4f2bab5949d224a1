/* Stand-in for the commerce SDK's request order (app.commerce.network.http.NetRequestComparator): higher priority first. */
package app.commerce.network.http;

import java.util.Comparator;

import lib.commerce.http.client.request.NetRequest;

public class NetRequestComparator implements Comparator<NetRequest> {
    public final NetQueue queue;

    public NetRequestComparator(NetQueue queue) {
        this.queue = queue;
    }

    @Override
    public int compare(NetRequest a, NetRequest b) {
        return Integer.compare(b.priority, a.priority);
    }
}
