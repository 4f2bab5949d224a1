package com.facesdk.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the face SDK's native layer (com.facesdk.face.NativeFaceApi), in Java. A handle
 * names one engine state: the last frame written, the mode, and the face boxes of the last
 * point/feature pass. Frames are packed RGB (3 bytes a pixel). The rules are in {@link SkinFaceRules}.
 * Buffers: the detector input holds the source width and height (two ints) then the frame scaled
 * to SkinFaceRules.GRID squared; face crops are {@link #POINT_CROP} (point pass) or
 * {@link #FEATURE_CROP} (feature pass) pixels square, one float (0..255) per channel byte once
 * {@link #setBuffer} has filled them; landmark output is 204 floats a face (the point model's 102 points), as fractions of the crop.
 * Frames come from Bitmap.copyPixelsToBuffer with the fourth byte of each pixel dropped, so their
 * channel order is the platform's ARGB_8888 memory layout: R, G, B on Android devices, B, G, R where
 * the native layout is BGRA (Robolectric's native graphics on x86 hosts). The order is probed once
 * from a one-pixel red bitmap and a B, G, R frame is turned to R, G, B before the rules see it.
 */
public final class NativeFaceApi {
    public static final int POINT_CROP = 64;
    public static final int FEATURE_CROP = 192;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, State> STATES = new ConcurrentHashMap<>();
    private static volatile Boolean platformBgr;

    private static final class State {
        int mode;
        byte[] rgb;
        int width;
        int height;
        float[][] boxes = new float[0][];
    }

    private NativeFaceApi() {
    }

    public static long init(Context context) {
        if (context == null) {
            return 0L;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        STATES.put(handle, new State());
        return handle;
    }

    static boolean isValid(long handle) {
        return STATES.containsKey(handle);
    }

    private static State state(long handle) {
        State state = STATES.get(handle);
        if (state == null) {
            throw new IllegalStateException("invalid face engine handle " + handle);
        }
        return state;
    }

    public static void setMode(long handle, int mode) {
        state(handle).mode = mode;
    }

    public static void writeFrameInputBuffer(long handle, ByteBuffer input, byte[] rgb, int width, int height, int format) {
        if (width <= 0 || height <= 0 || rgb.length < width * height * 3) {
            throw new IllegalArgumentException("frame of " + rgb.length + " bytes is not " + width + "x" + height + " RGB");
        }
        State state = state(handle);
        if (isPlatformBgr()) {
            byte[] swapped = new byte[width * height * 3];
            for (int i = 0; i < swapped.length; i += 3) {
                swapped[i] = rgb[i + 2];
                swapped[i + 1] = rgb[i + 1];
                swapped[i + 2] = rgb[i];
            }
            rgb = swapped;
        }
        state.rgb = rgb;
        state.width = width;
        state.height = height;
        byte[] grid = SkinFaceRules.scale(rgb, width, height, 0f, 0f, 1f, 1f, SkinFaceRules.GRID);
        input.clear();
        input.putInt(width).putInt(height).put(grid);
        input.rewind();
    }

    /** Crops each face box from the last frame; returns the crops' bytes one after another. */
    public static byte[] handlePointDataEx(long handle, float[][] boxes, int faceCount, int boxLength, boolean feature) {
        State state = state(handle);
        if (state.rgb == null || faceCount <= 0 || boxLength < 4) {
            return null;
        }
        int size = feature ? FEATURE_CROP : POINT_CROP;
        int cropBytes = size * size * 3;
        byte[] out = new byte[faceCount * cropBytes];
        float[][] kept = new float[faceCount][];
        for (int i = 0; i < faceCount; i++) {
            float[] b = boxes[i];
            kept[i] = new float[]{clamp01(b[0]), clamp01(b[1]), clamp01(b[2]), clamp01(b[3])};
            byte[] crop = SkinFaceRules.scale(state.rgb, state.width, state.height, kept[i][0], kept[i][1], kept[i][2], kept[i][3], size);
            System.arraycopy(crop, 0, out, i * cropBytes, cropBytes);
        }
        state.boxes = kept;
        return out;
    }

    public static int getFaceSize(long handle) {
        return state(handle).boxes.length;
    }

    /** Writes each byte of data as a float (0..255) into buffer, from its start. */
    public static void setBuffer(long handle, ByteBuffer buffer, byte[] data) {
        state(handle);
        for (int i = 0; i < data.length; i++) {
            buffer.putFloat(i * 4, data[i] & 0xFF);
        }
        buffer.rewind();
    }

    /** The 102 landmarks of face index (x, y pairs) in pixels of a width x height picture. */
    public static float[] getPointsByBuffer(long handle, ByteBuffer landmarks, int width, int height, int index) {
        State state = state(handle);
        float[] box = state.boxes[index];
        int count = SkinFaceRules.MODEL_POINTS * 2;
        float[] points = new float[count];
        for (int i = 0; i < count; i += 2) {
            float u = landmarks.getFloat((index * count + i) * 4);
            float v = landmarks.getFloat((index * count + i + 1) * 4);
            points[i] = (box[0] + u * (box[2] - box[0])) * width;
            points[i + 1] = (box[1] + v * (box[3] - box[1])) * height;
        }
        return points;
    }

    /** Pitch, yaw and roll (degrees) of the first face in the landmark output. */
    public static double[] getEulerAngles(long handle, ByteBuffer landmarks) {
        State state = state(handle);
        if (state.boxes.length == 0) {
            return new double[0];
        }
        return SkinFaceRules.eulerAngles(getPointsByBuffer(handle, landmarks, state.width, state.height, 0));
    }

    /** Rule 2 on a detector input buffer (see the class comment). */
    static List<float[]> detect(ByteBuffer input) {
        int width = input.getInt(0);
        int height = input.getInt(4);
        if (width <= 0 || height <= 0) {
            return new java.util.ArrayList<>();
        }
        byte[] grid = new byte[SkinFaceRules.GRID * SkinFaceRules.GRID * 3];
        for (int i = 0; i < grid.length; i++) {
            grid[i] = input.get(8 + i);
        }
        return SkinFaceRules.findFaces(grid, width, height);
    }

    /** True when Bitmap.copyPixelsToBuffer writes ARGB_8888 pixels as B, G, R, A (see the class comment). */
    static boolean isPlatformBgr() {
        Boolean bgr = platformBgr;
        if (bgr == null) {
            boolean swapped = false;
            try {
                Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                probe.setPixel(0, 0, Color.RED);
                ByteBuffer bytes = ByteBuffer.allocate(probe.getByteCount());
                probe.copyPixelsToBuffer(bytes);
                swapped = (bytes.get(0) & 0xFF) == 0 && (bytes.get(2) & 0xFF) == 0xFF;
                probe.recycle();
            } catch (RuntimeException | LinkageError e) {
                swapped = false; // no bitmap support: frames are taken as R, G, B
            }
            bgr = swapped;
            platformBgr = bgr;
        }
        return bgr;
    }

    private static float clamp01(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
