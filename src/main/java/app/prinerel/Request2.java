/*
 * Describes one outgoing request: its type, its name and the Uploadable to run, plus a status
 * code, a caching flag, one optional header pair and a test-server switch. All of these are public
 * and can be set after construction.
 */
package app.prinerel;

public class Request2 {
    public final String name;
    public final Uploadable listener;

    public int statusCode = 200;
    public boolean cacheable = false;

    public Request2.KeyValue header;

    /**
     * The -1 default never survives, because the constructor always overwrites it.
     */
    public int type = -1;

    /** Sends to the vrf test server instead of the live one. */
    public boolean testServer = false;

    public Request2(int type, String name, Uploadable listener,
            RequestCallback listener0) {
        this.type = type;
        this.name = name;
        this.listener = listener;
    }

    public static class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
