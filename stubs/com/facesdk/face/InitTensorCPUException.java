package com.facesdk.face;

/**
 * Stand-in for the face SDK's model-loading failure on the CPU path
 * (com.facesdk.face.InitTensorCPUException).
 */
public class InitTensorCPUException extends Exception {
    public InitTensorCPUException(String message) {
        super(message);
    }
}
