package com.cs.bd.effect.portrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the portrait SDK's entry point (com.cs.bd.effect.portrait.FaceApp): loads the
 * matting classifier and converts frames and masks. The mask comes from {@link PortraitRules}.
 */
public final class FaceApp {

    /** Told when the classifier load ends. */
    public interface ModelLoadCallback {
        default void onModelLoaded() {
        }

        default void onModelLoadFailed(Throwable error) {
        }
    }

    /** The loaded classifier, null until {@link #initClassifier} has run. */
    public static volatile BaseClassifier classifier;

    private FaceApp() {
    }

    /** Loads the classifier (on the calling thread) and tells the callback. */
    public static void initClassifier(Context context, ModelLoadCallback callback) {
        if (classifier == null) {
            classifier = new BaseClassifier(BaseClassifier.Device.CPU, 2, null);
        }
        if (callback != null) {
            callback.onModelLoaded();
        }
    }

    /**
     * Writes the width x height RGB frame (3 bytes a pixel) into the model input: scaled (nearest
     * pixel) to 256 x 256, each channel as a float 0..1, in native order.
     */
    public static void writeFrameInputBuffer(ByteBuffer buffer, byte[] rgb, int width, int height) {
        int size = PortraitRules.SIZE;
        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind();
        for (int y = 0; y < size; y++) {
            int sy = Math.min(height - 1, y * height / size);
            for (int x = 0; x < size; x++) {
                int sx = Math.min(width - 1, x * width / size);
                int i = (sy * width + sx) * 3;
                for (int c = 0; c < 3; c++) {
                    buffer.putFloat((rgb[i + c] & 0xFF) / 255f);
                }
            }
        }
        buffer.rewind();
    }

    /** A mask bitmap the size of {@code source}: grey level = mask value (scaled, nearest cell), opaque. */
    public static Bitmap toBitmap(Bitmap source, float[][][] mask) {
        int w = source.getWidth(), h = source.getHeight();
        int mh = mask.length, mw = mask[0].length;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int my = Math.min(mh - 1, y * mh / h);
            for (int x = 0; x < w; x++) {
                int mx = Math.min(mw - 1, x * mw / w);
                int v = Math.round(Math.max(0f, Math.min(1f, mask[my][mx][0])) * 255f);
                pixels[y * w + x] = Color.argb(255, v, v, v);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The source cut out by the mask: each source pixel with the mask's grey level as its alpha. */
    public static Bitmap blendPortrait(Bitmap source, Bitmap mask) {
        if (mask == null) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        int[] src = new int[w * h];
        int[] m = new int[w * h];
        source.getPixels(src, 0, w, 0, 0, w, h);
        Bitmap scaled = mask.getWidth() == w && mask.getHeight() == h ? mask : Bitmap.createScaledBitmap(mask, w, h, false);
        scaled.getPixels(m, 0, w, 0, 0, w, h);
        for (int i = 0; i < src.length; i++) {
            int a = Color.red(m[i]) * Color.alpha(src[i]) / 255;
            src[i] = (a << 24) | (src[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(src, w, h, Bitmap.Config.ARGB_8888);
    }
}
