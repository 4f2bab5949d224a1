package com.cs.bd.effect.portrait;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The rule of the portrait SDK stand-in (com.cs.bd.effect.portrait.*). The real SDK runs a matting
 * network; this stand-in works the mask out from the pixels it is given:
 *
 * 1. Input: the frame scaled (nearest pixel) to {@link #SIZE} x {@link #SIZE}, RGB as floats 0..1
 *    (see {@link FaceApp#writeFrameInputBuffer}).
 * 2. Background colour: the mean RGB of the frame's border, {@link #BORDER} pixels wide on each side.
 * 3. Portrait value of a pixel: its RGB distance d (Euclidean, 0..1 per channel) from the background
 *    colour mapped to 0..1: 0 for d <= {@link #LOW}, 1 for d >= {@link #HIGH}, linear between.
 */
public final class PortraitRules {
    public static final int SIZE = 256;
    public static final int BORDER = 8;
    public static final float LOW = 0.10f;
    public static final float HIGH = 0.25f;

    private PortraitRules() {
    }

    /** Fills out[0][y][x][0] with the portrait value of each pixel of the SIZE x SIZE RGB float input. */
    public static void matte(ByteBuffer input, float[][][][] out) {
        ByteBuffer in = input.duplicate().order(ByteOrder.nativeOrder());
        in.rewind();
        float[] rgb = new float[SIZE * SIZE * 3];
        in.asFloatBuffer().get(rgb);
        double br = 0, bg = 0, bb = 0;
        int n = 0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (x >= BORDER && x < SIZE - BORDER && y >= BORDER && y < SIZE - BORDER) continue;
                int i = (y * SIZE + x) * 3;
                br += rgb[i];
                bg += rgb[i + 1];
                bb += rgb[i + 2];
                n++;
            }
        }
        br /= n;
        bg /= n;
        bb /= n;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int i = (y * SIZE + x) * 3;
                double dr = rgb[i] - br, dg = rgb[i + 1] - bg, db = rgb[i + 2] - bb;
                double d = Math.sqrt(dr * dr + dg * dg + db * db);
                float v = (float) ((d - LOW) / (HIGH - LOW));
                out[0][y][x][0] = Math.max(0f, Math.min(1f, v));
            }
        }
    }
}
