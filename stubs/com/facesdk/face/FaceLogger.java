package com.facesdk.face;

import android.util.Log;

/**
 * Stand-in for the face SDK's logger (the type of OptimizationRecognize.logger): logcat output.
 */
public final class FaceLogger {
    private final String tag;

    public FaceLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
