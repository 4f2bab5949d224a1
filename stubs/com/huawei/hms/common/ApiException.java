package com.huawei.hms.common;

/**
 * Stand-in for the Huawei HMS Core error (com.huawei.hms.common.ApiException): an exception with a
 * status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
