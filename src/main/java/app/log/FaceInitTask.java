package app.log;

import android.content.Context;

import app.face.FaceApi;
import app.logging.Logger2;
import com.cs.bd.jaltanor.util.FaceAppUtil;
import com.cs.bd.jaltanor.util.FaceAppUtil$runInitFaceAppAsync$1$1;
import com.cs.bd.jaltanor.util.FaceAppUtil$runInitFaceAppAsync$1$2;
import com.cs.bd.jaltanor.util.FaceAppUtil$runInitFaceAppAsync$1$cb$1;
import com.facesdk.face.OptimizationRecognize;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that creates the shared face recognizer if needed and then loads its models.
 */
public final class FaceInitTask implements Runnable {
    public final FaceAppUtil util;

    public FaceInitTask(FaceAppUtil faceAppUtil) {
        this.util = faceAppUtil;
    }

    @Override
    public final void run() {
        FaceAppUtil faceAppUtil = this.util;
        Intrinsics.checkNotNullParameter(faceAppUtil, "this$0");
        // This callback is only handed over when this run is the one that creates the engine;
        // later runs reuse the existing engine and its first callback.
        FaceAppUtil$runInitFaceAppAsync$1$cb$1 callback = new FaceAppUtil$runInitFaceAppAsync$1$cb$1(faceAppUtil);
        Logger2.Companion.debug(Logger2.Companion, "FaceAppUtil", null, FaceAppUtil$runInitFaceAppAsync$1$1.INSTANCE, 2);
        try {
            Context context = faceAppUtil.context;
            // lazily create the shared recognizer once
            if (FaceApi.engine == null) {
                synchronized (FaceApi.class) {
                    // Checked a second time under the class lock so two tasks racing past the
                    // outer check still create only one engine.
                    if (FaceApi.engine == null) {
                        FaceApi.engine = new OptimizationRecognize(context, callback);
                    }
                }
            }
            // The models load on every run, even when the engine already existed.
            FaceApi.initModels(202, OptimizationRecognize.Model.FACE_POINT, OptimizationRecognize.Model.FACE_BOXES, OptimizationRecognize.Model.FACE_FEATRUE);
        } catch (Throwable th) {
            // Any Throwable from engine creation or model loading ends up here, and the init
            // result is set to false.
            Logger2.Companion.error(Logger2.Companion, "FaceAppUtil", null, new FaceAppUtil$runInitFaceAppAsync$1$2(th), 2);
            faceAppUtil.setInitResult(false);
        }
    }
}
