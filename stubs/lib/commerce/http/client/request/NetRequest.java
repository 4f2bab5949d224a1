/*
 * Stand-in for the commerce SDK's HTTP request (lib.commerce.http.client.request.NetRequest): url, form
 * parameters, method (requestType 1 = POST, else GET), timeout, priority, the parser of the answer (operator)
 * and the listener. NetQueue (app.commerce.network.http) performs it.
 */
package lib.commerce.http.client.request;

import java.util.HashMap;

import app.commerce.network.http.parser.NetResponseParser;
import lib.commerce.http.client.RequestListener;

public class NetRequest {
    public static final int POST = 1;

    public final String url;
    public NetResponseParser operator;
    public final RequestListener listener;
    public HashMap<String, String> params;
    public int requestType;
    public int timeout = 30000;
    public int priority;
    public boolean active;
    public boolean finished;

    public NetRequest(String url, NetResponseParser operator, RequestListener listener) {
        this.url = url;
        this.operator = operator;
        this.listener = listener;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
