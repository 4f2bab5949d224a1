/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.http;

public class HttpException extends Exception {
    private final int errorCode;

    public HttpException(int errorCode) {
        super("http error " + errorCode);
        this.errorCode = errorCode;
    }

    public HttpException(int errorCode, Throwable cause) {
        super("http error " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public HttpException(String url, int errorCode, int status) {
        super("http error " + errorCode + " (status " + status + ") for " + url);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
