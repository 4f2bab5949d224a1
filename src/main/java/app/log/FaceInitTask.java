/*
 * Runnable that initialises the face SDK for a FaceAppUtil. It creates the process-wide
 * FaceApi.engine once, with a callback bound to the util, then asks FaceApi to initialise the
 * point, box and feature models. Any throwable is logged and reported through
 * setInitResult(false).
 */
package app.log;

import android.content.Context;

import app.face.FaceApi;
import app.logging.Logger2;
import com.cs.bd.jaltanor.util.FaceAppUtil;
import com.cs.bd.jaltanor.util.InitCallback;
import com.facesdk.face.OptimizationRecognize;

import kotlin.jvm.internal.Intrinsics;

public final class FaceInitTask implements Runnable {
    public final FaceAppUtil util;

    public FaceInitTask(FaceAppUtil faceAppUtil) {
        this.util = faceAppUtil;
    }

    @Override
    public final void run() {
        FaceAppUtil faceAppUtil = this.util;
        Intrinsics.checkNotNullParameter(faceAppUtil, "this$0");
        InitCallback callback = new InitCallback(faceAppUtil);
        Logger2.Companion.debug("FaceAppUtil", null, () -> "runInitFaceAppAsync: init face sdk");
        try {
            Context context = faceAppUtil.context;
            // lazily create the shared recognizer once
            if (FaceApi.engine == null) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an engine. A later run reuses the existing engine, and its new
                // callback is not attached.
                synchronized (FaceApi.class) {
                    if (FaceApi.engine == null) {
                        FaceApi.engine = new OptimizationRecognize(context, callback);
                    }
                }
            }
            // Runs on every call, even when an earlier run already created the engine.
            FaceApi.initModels(202, OptimizationRecognize.Model.FACE_POINT, OptimizationRecognize.Model.FACE_BOXES, OptimizationRecognize.Model.FACE_FEATRUE);
        } catch (Throwable th) {
            Logger2.Companion.warn("FaceAppUtil", th, () -> "runInitFaceAppAsync: init failed - " + th.getMessage());
            faceAppUtil.setInitResult(false);
        }
    }
}
