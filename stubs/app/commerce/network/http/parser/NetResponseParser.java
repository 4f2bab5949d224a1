/* Stand-in for the commerce SDK's answer parser (app.commerce.network.http.parser.NetResponseParser). */
package app.commerce.network.http.parser;

import java.io.IOException;

import org.apache.http.HttpResponse;

import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;

public interface NetResponseParser {
    NetResponse parseResponse(NetRequest request, HttpResponse response) throws IllegalStateException, IOException;
}
