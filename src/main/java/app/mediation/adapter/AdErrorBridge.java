package app.mediation.adapter;

import com.qq.e.comm.util.AdError;

/** Hands an ad network's error to the mediation layer as its code and message. */
public class AdErrorBridge {
    public final int code;
    public final String message;

    public AdErrorBridge(AdError error) {
        this.code = error.getErrorCode();
        this.message = error.getErrorMsg();
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
