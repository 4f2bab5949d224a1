package com.facesdk.face;

/**
 * Stand-in for the face SDK's fatal model-loading error on the CPU path
 * (com.facesdk.face.InitTensorCPUError).
 */
public class InitTensorCPUError extends Error {
    public InitTensorCPUError(String message) {
        super(message);
    }
}
