/* Stand-in for the commerce SDK's HTTP answer (lib.commerce.http.client.response.NetResponse): its type and body. */
package lib.commerce.http.client.response;

public class NetResponse {
    public static final int TYPE_STRING = 2;
    public static final int TYPE_JSON = 4;

    public final int type;
    public final Object body;

    public NetResponse(int type, Object body) {
        this.type = type;
        this.body = body;
    }
}
