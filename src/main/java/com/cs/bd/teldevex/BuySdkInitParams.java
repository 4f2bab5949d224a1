package com.cs.bd.teldevex;

/**
 * Init parameters of the buy-channel SDK: the app's handler that uploads the protocol-19 record
 * when the SDK asks for it (see app.teldevex.Protocol19Uploader).
 */
public class BuySdkInitParams {

    /** Uploads the app's protocol-19 record. */
    public interface IProtocal19Handler {
        void uploadProtocal19();
    }

    public final IProtocal19Handler mProtocal19Handler;

    public BuySdkInitParams(IProtocal19Handler protocal19Handler) {
        this.mProtocal19Handler = protocal19Handler;
    }
}
