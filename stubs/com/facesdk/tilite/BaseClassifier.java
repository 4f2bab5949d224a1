package com.facesdk.tilite;

import inference.runtime.InferenceSession;

/**
 * Stand-in for the face SDK's classifier base (com.facesdk.tilite.BaseClassifier): holds the
 * inference session of one model.
 */
public class BaseClassifier {
    public final InferenceSession session;

    public BaseClassifier(InferenceSession session) {
        this.session = session;
    }
}
