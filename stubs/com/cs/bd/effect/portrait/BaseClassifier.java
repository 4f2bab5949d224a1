package com.cs.bd.effect.portrait;

import inference.runtime.InferenceSession;

/**
 * Stand-in for the portrait SDK's classifier base (com.cs.bd.effect.portrait.BaseClassifier): holds
 * the inference session of the 256x256 portrait matting model. No model file is interpreted: the
 * session runs {@link PortraitRules#matte}, the stand-in's documented pixel rule.
 */
public class BaseClassifier {

    /** The kind of model data. */
    public enum Model { FLOAT, QUANTIZED }

    /** Where the model would run. */
    public enum Device { CPU, GPU, NNAPI }

    public final Device device;
    public final int numThreads;
    public final InferenceSession session;

    public BaseClassifier(Device device, int numThreads, byte[] modelData) {
        this.device = device;
        this.numThreads = numThreads;
        this.session = new InferenceSession((inputs, outputs) ->
                PortraitRules.matte((java.nio.ByteBuffer) inputs[0], (float[][][][]) outputs.get(0)));
    }
}
