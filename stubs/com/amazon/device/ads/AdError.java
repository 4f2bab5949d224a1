/* Stand-in for the Amazon Publisher Services ad SDK (com.amazon.device.ads): answers bid requests locally on the main looper, no network. */
package com.amazon.device.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
