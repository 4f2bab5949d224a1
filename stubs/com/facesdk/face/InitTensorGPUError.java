package com.facesdk.face;

/**
 * Stand-in for the face SDK's fatal model-loading error on the GPU path
 * (com.facesdk.face.InitTensorGPUError).
 */
public class InitTensorGPUError extends Error {
    public InitTensorGPUError(String message) {
        super(message);
    }
}
