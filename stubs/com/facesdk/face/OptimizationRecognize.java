package com.facesdk.face;

import android.content.Context;

import com.facesdk.tilite.BaseClassifier;
import com.facesdk.tilite.FaceAttributeModel;

import java.lang.ref.WeakReference;

import inference.runtime.InferenceSession;

/**
 * Stand-in for the face SDK's engine (com.facesdk.face.OptimizationRecognize). It holds what the
 * client API (the project's app.face.FaceApi) drives: the native handle (NativeFaceApi), the three
 * models loaded by {@link #loadModel} (FACE_BOXES: {@link FaceBoxDetector}, FACE_POINT:
 * {@link LandmarkModel}, FACE_FEATRUE: {@link FaceAttributeModel} in an InferenceSession), the init
 * listener and the logger. The models follow the rules written in {@link SkinFaceRules}.
 * {@link #initResult} has bit (1 << mode) set for each loaded model.
 */
public class OptimizationRecognize {
    public static final String TAG = "OptimizationRecognize";

    public enum Model {
        FACE_BOXES(0), FACE_POINT(1), FACE_FEATRUE(2);

        public final int mode;

        Model(int mode) {
            this.mode = mode;
        }
    }

    /** The app's init callback. */
    public interface Listener {
        void failed(int code);

        void success(int code);
    }

    /** The engine's side of the app's {@link Listener}. */
    public static final class InitListener {
        private final Listener listener;

        InitListener(Listener listener) {
            this.listener = listener;
        }

        public void onError(int code) {
            listener.failed(code);
        }

        public void onSuccess(int code) {
            listener.success(code);
        }
    }

    public final FaceLogger logger = new FaceLogger(TAG);
    public final WeakReference<Context> contextRef;
    public final InitListener listener;
    public volatile long nativeHandle;
    public volatile FaceBoxDetector detector;
    public volatile LandmarkModel pointDetector;
    public volatile BaseClassifier featureClassifier;
    public volatile int initResult;
    private final long[] timingStarts = new long[16];

    public OptimizationRecognize(Context context, Listener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.contextRef = new WeakReference<>(app);
        this.listener = listener != null ? new InitListener(listener) : null;
    }

    public boolean isInitialized() {
        return nativeHandle != 0L && NativeFaceApi.isValid(nativeHandle);
    }

    /** Initialised, with the box and point models loaded. */
    public boolean isReady() {
        return isInitialized() && detector != null && pointDetector != null;
    }

    public synchronized void loadModel(int skuId, Model model) throws InitTensorGPUException, InitTensorCPUException {
        if (!isInitialized()) {
            throw new InitTensorCPUException("engine not initialised: load " + model + " after NativeFaceApi.init");
        }
        switch (model) {
            case FACE_BOXES:
                detector = new FaceBoxDetector();
                break;
            case FACE_POINT:
                pointDetector = new LandmarkModel();
                break;
            case FACE_FEATRUE:
                featureClassifier = new BaseClassifier(new InferenceSession(new FaceAttributeModel()));
                break;
            default:
                throw new InitTensorCPUException("unknown model " + model);
        }
        initResult |= 1 << model.mode;
        logger.debug("model " + model + " loaded (sku " + skuId + ")");
    }

    public void startTiming(int index) {
        timingStarts[index] = System.nanoTime();
    }

    public void endTiming(int index) {
        long start = timingStarts[index];
        if (start != 0L) {
            logger.debug("timing " + index + ": " + (System.nanoTime() - start) / 1_000_000 + " ms");
            timingStarts[index] = 0L;
        }
    }
}
