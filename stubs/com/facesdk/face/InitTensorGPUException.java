package com.facesdk.face;

/**
 * Stand-in for the face SDK's model-loading failure on the GPU path
 * (com.facesdk.face.InitTensorGPUException).
 */
public class InitTensorGPUException extends Exception {
    public InitTensorGPUException(String message) {
        super(message);
    }
}
