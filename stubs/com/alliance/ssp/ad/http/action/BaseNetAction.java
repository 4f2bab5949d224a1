/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.http.action;

import java.util.HashMap;
import java.util.Map;

import ad.engine.action.ResultHandler;
import app.net.http.HttpCallback;

/**
 * Base of the SDK's HTTP actions; the project's ad.engine.action.ResultHandler is the copied base class
 * it extends (RequestRunner runs a ResultHandler as a BaseNetAction). params holds the request fields;
 * its values are strings or numbers, so it stays a plain Map.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseNetAction extends ResultHandler {
    public enum Method {
        GET, POST
    }

    public Map params = new HashMap();
    public final Method method;
    public final boolean isThirdParty;
    private String url;
    private String requestUrl;

    public BaseNetAction(HttpCallback callback, Method method) {
        this(false, null, callback, method);
    }

    public BaseNetAction(boolean isThirdParty, String url, HttpCallback callback, Method method) {
        super(callback);
        this.isThirdParty = isThirdParty;
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** Where the request goes (RequestRunner builds the HttpRequest from it); by default getUrl(). */
    public String getBody() {
        return getUrl();
    }

    @Override
    public Object parse(String result) {
        return parseResponse(result);
    }

    public Object parseResponse(String response) {
        return response;
    }

    public void onRequestStart(String requestId) {
    }
}
