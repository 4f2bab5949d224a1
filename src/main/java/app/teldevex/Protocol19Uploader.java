/*
 * Adapts the SDK init params to Uploadable: each upload call forwards to the protocol 19 handler
 * held in the params.
 */
package app.teldevex;

import com.cs.bd.teldevex.BuySdkInitParams;

import app.prinerel.Uploadable;

/**
 * 19 协议的上传者
 */
public final class Protocol19Uploader implements Uploadable {

    public final BuySdkInitParams params;

    @Override public final void upload() {
        // Both params and its handler must be non-null, or this call throws NullPointerException.
        params.mProtocal19Handler.uploadProtocal19();
    }

    /**
     * 19 协议的上传者 constructor.
     *
     * @param params the params
     */
    public Protocol19Uploader(BuySdkInitParams params) {
        this.params = params;
    }
}
