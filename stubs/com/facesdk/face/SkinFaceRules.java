package com.facesdk.face;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the face SDK stand-in (com.facesdk.*, face.landmark.*). The real SDK runs neural
 * models natively; this stand-in works out every answer from the pixels it is given, by these
 * simple, documented rules:
 *
 * 1. Skin pixel (RGB rule of Kovac et al.): R > 95, G > 40, B > 20, max(R,G,B) - min(R,G,B) > 15,
 *    |R - G| > 15, R > G and R > B.
 * 2. Faces (box model): the picture is scaled to {@link #GRID} x {@link #GRID} cells (nearest
 *    pixel); the skin cells are grouped into 4-connected regions; a region is a face when it covers
 *    at least {@link #MIN_AREA} of the picture and its bounding box, in source pixels, is between
 *    {@link #MIN_ASPECT} and {@link #MAX_ASPECT} times as high as wide. The box is the region's
 *    bounding box, cut to {@link #MAX_FACE_HEIGHT} times its width from the top (the neck below is
 *    skin too). Faces are ordered by region area, largest first; at most {@link #MAX_FACES}.
 * 3. Landmarks: inside each face box the skin pixels' bounding box is taken again (it trims the
 *    box's slack) and a fixed face layout is placed proportionally in it. Both sets share the contour
 *    0-32 (0 = left end at ear height, 16 = chin, 32 = right end).
 *    - landmark detector (face.landmark, 106 points): brows 33-42, nose bridge 43-46, nose bottom
 *      47-51, eyes 52-63, lower brow edges 64-71, nose sides 72-83, outer lips 84-95, inner lips
 *      96-103, pupils 104-105;
 *    - point model (the engine's FACE_POINT, 102 points, the layout of the face-morph mesh
 *      app.painting.mesh.MeshIndices): left brow upper edge 33-37 (outer to inner) and lower edge
 *      38-41 (inner to outer), right brow upper edge 42-46 (inner to outer) and lower edge 47-50
 *      (outer to inner), nose bridge 51-54 (top to tip), below the nose 55-59 (left cheek fold,
 *      left nostril, middle, right nostril, right cheek fold), left eye 60-67 (outer corner, upper
 *      lid, inner corner, lower lid), right eye 68-75 (inner corner first), outer lips 76-87 (left
 *      corner, upper lip, right corner, lower lip), inner lips 88-95, eye centres 96-97, nose sides
 *      98 and 100, cheeks 99 and 101. Every triangle of the mesh keeps its orientation.
 *    Euler angles come from the point model's points: roll from the line through the eye centres,
 *    yaw from the nose tip's offset from the contour's middle, pitch from the nose tip's height
 *    between the eye centres and the chin (0 at a third).
 * 4. Attributes (feature model) from a face crop:
 *    - race scores from the mean luma Y = 0.299R + 0.587G + 0.114B of the crop's skin pixels:
 *      exp(-((Y - c) / 25)^2) with c = 190 (Whites), 80 (Black), 150 (Asian), 115 (Indian); the
 *      Other score is 1 - 2 x (share of skin pixels in the crop), at least 0;
 *    - gender scores: m = (share of dark pixels, Y < 80, in the lower third of the crop's middle
 *      half, i.e. beard or moustache shadow) / 0.15, capped at 1; scores are (m, 1 - m);
 *    - age (in tens of years): 1 + (mean absolute luma step between neighbouring skin pixels) / 5,
 *      capped to 0.5 .. 8 (more texture, older).
 */
public final class SkinFaceRules {
    public static final int GRID = 128;
    public static final float MIN_AREA = 0.015f;
    public static final float MIN_ASPECT = 0.5f;
    public static final float MAX_ASPECT = 3.0f;
    public static final float MAX_FACE_HEIGHT = 1.4f;
    public static final int MAX_FACES = 10;
    public static final int POINTS = 106;
    public static final int MODEL_POINTS = 102;

    private SkinFaceRules() {
    }

    public static boolean isSkin(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    public static float luma(int r, int g, int b) {
        return 0.299f * r + 0.587f * g + 0.114f * b;
    }

    /** Nearest-pixel scaling of packed RGB (3 bytes a pixel) to size x size. */
    public static byte[] scale(byte[] rgb, int width, int height, float x1, float y1, float x2, float y2, int size) {
        byte[] out = new byte[size * size * 3];
        for (int y = 0; y < size; y++) {
            int sy = clamp((int) ((y1 + (y + 0.5f) / size * (y2 - y1)) * height), 0, height - 1);
            for (int x = 0; x < size; x++) {
                int sx = clamp((int) ((x1 + (x + 0.5f) / size * (x2 - x1)) * width), 0, width - 1);
                int s = (sy * width + sx) * 3;
                int d = (y * size + x) * 3;
                out[d] = rgb[s];
                out[d + 1] = rgb[s + 1];
                out[d + 2] = rgb[s + 2];
            }
        }
        return out;
    }

    /**
     * Rule 2 on a GRID x GRID picture scaled from a srcWidth x srcHeight one. Returns the face boxes
     * (x1, y1, x2, y2 as fractions of the picture), largest region first.
     */
    public static List<float[]> findFaces(byte[] grid, int srcWidth, int srcHeight) {
        int n = GRID * GRID;
        boolean[] skin = new boolean[n];
        for (int i = 0; i < n; i++) {
            skin[i] = isSkin(grid[i * 3] & 0xFF, grid[i * 3 + 1] & 0xFF, grid[i * 3 + 2] & 0xFF);
        }
        int[] label = new int[n];
        int[] queue = new int[n];
        List<int[]> regions = new ArrayList<>(); // area, minX, minY, maxX, maxY
        int next = 0;
        for (int start = 0; start < n; start++) {
            if (!skin[start] || label[start] != 0) {
                continue;
            }
            next++;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            label[start] = next;
            int area = 0;
            int minX = GRID, minY = GRID, maxX = -1, maxY = -1;
            while (head < tail) {
                int p = queue[head++];
                int x = p % GRID;
                int y = p / GRID;
                area++;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] around = {x > 0 ? p - 1 : -1, x < GRID - 1 ? p + 1 : -1, y > 0 ? p - GRID : -1, y < GRID - 1 ? p + GRID : -1};
                for (int q : around) {
                    if (q >= 0 && skin[q] && label[q] == 0) {
                        label[q] = next;
                        queue[tail++] = q;
                    }
                }
            }
            regions.add(new int[]{area, minX, minY, maxX, maxY});
        }
        regions.sort((a, b) -> Integer.compare(b[0], a[0]));
        List<float[]> faces = new ArrayList<>();
        for (int[] r : regions) {
            if (r[0] < MIN_AREA * n || faces.size() >= MAX_FACES) {
                break;
            }
            float x1 = r[1] / (float) GRID;
            float y1 = r[2] / (float) GRID;
            float x2 = (r[3] + 1) / (float) GRID;
            float y2 = (r[4] + 1) / (float) GRID;
            float widthPx = (x2 - x1) * srcWidth;
            float heightPx = (y2 - y1) * srcHeight;
            float aspect = heightPx / widthPx;
            if (aspect < MIN_ASPECT || aspect > MAX_ASPECT) {
                continue;
            }
            if (heightPx > MAX_FACE_HEIGHT * widthPx) {
                y2 = y1 + MAX_FACE_HEIGHT * widthPx / srcHeight;
            }
            faces.add(new float[]{x1, y1, x2, y2});
        }
        return faces;
    }

    /** Reads one pixel channel (0..255) of a size x size crop. */
    public interface CropReader {
        float get(int index);
    }

    /** Rule 3, first half: the skin bounding box inside a crop (fractions of the crop), or the whole crop. */
    public static float[] skinBox(CropReader crop, int size) {
        int minX = size, minY = size, maxX = -1, maxY = -1;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = (y * size + x) * 3;
                if (isSkin((int) crop.get(i), (int) crop.get(i + 1), (int) crop.get(i + 2))) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return new float[]{0f, 0f, 1f, 1f};
        }
        return new float[]{minX / (float) size, minY / (float) size, (maxX + 1) / (float) size, (maxY + 1) / (float) size};
    }

    /** Rule 3, second half: the 106 points (x, y pairs) placed proportionally in box (x1, y1, x2, y2). */
    public static float[] placeLandmarks(float[] box) {
        float[] uv = new float[POINTS * 2];
        int k = 0;
        for (int i = 0; i <= 32; i++) { // contour
            double t = Math.PI * i / 32;
            k = put(uv, k, 0.5f - 0.5f * (float) Math.cos(t), 0.35f + 0.65f * (float) Math.sin(t));
        }
        for (int i = 0; i < 5; i++) { // brows, upper edge
            k = put(uv, k, 0.15f + 0.27f * i / 4, 0.27f - 0.03f * (float) Math.sin(Math.PI * i / 4));
        }
        for (int i = 0; i < 5; i++) {
            k = put(uv, k, 0.58f + 0.27f * i / 4, 0.27f - 0.03f * (float) Math.sin(Math.PI * i / 4));
        }
        for (int i = 0; i < 4; i++) { // nose bridge
            k = put(uv, k, 0.5f, 0.38f + 0.2f * i / 3);
        }
        for (int i = 0; i < 5; i++) { // nose bottom
            k = put(uv, k, 0.42f + 0.16f * i / 4, 0.62f);
        }
        k = ellipse(uv, k, 0.3f, 0.4f, 0.09f, 0.035f, 6); // eyes
        k = ellipse(uv, k, 0.7f, 0.4f, 0.09f, 0.035f, 6);
        for (int i = 0; i < 4; i++) { // brows, lower edge
            k = put(uv, k, 0.18f + 0.22f * i / 3, 0.3f);
        }
        for (int i = 0; i < 4; i++) {
            k = put(uv, k, 0.6f + 0.22f * i / 3, 0.3f);
        }
        for (int i = 0; i < 6; i++) { // nose sides
            k = put(uv, k, 0.44f, 0.4f + 0.2f * i / 5);
        }
        for (int i = 0; i < 6; i++) {
            k = put(uv, k, 0.56f, 0.4f + 0.2f * i / 5);
        }
        k = ellipse(uv, k, 0.5f, 0.8f, 0.18f, 0.06f, 12); // outer lips
        k = ellipse(uv, k, 0.5f, 0.8f, 0.12f, 0.025f, 8); // inner lips
        k = put(uv, k, 0.3f, 0.4f); // pupils
        put(uv, k, 0.7f, 0.4f);
        float[] points = new float[POINTS * 2];
        for (int i = 0; i < POINTS; i++) {
            points[i * 2] = box[0] + uv[i * 2] * (box[2] - box[0]);
            points[i * 2 + 1] = box[1] + uv[i * 2 + 1] * (box[3] - box[1]);
        }
        return points;
    }

    /** Rule 3, the point model's 102 points (x, y pairs) placed proportionally in box (x1, y1, x2, y2). */
    public static float[] placeModelLandmarks(float[] box) {
        float[] uv = new float[MODEL_POINTS * 2];
        int k = 0;
        for (int i = 0; i <= 32; i++) { // contour, as in the 106-point set
            double t = Math.PI * i / 32;
            k = put(uv, k, 0.5f - 0.5f * (float) Math.cos(t), 0.35f + 0.65f * (float) Math.sin(t));
        }
        k = line(uv, k, 0.12f, 0.29f, 0.45f, 0.27f, 0.04f, 5); // left brow, upper edge
        k = line(uv, k, 0.43f, 0.31f, 0.16f, 0.32f, 0f, 4); // left brow, lower edge
        k = line(uv, k, 0.55f, 0.27f, 0.88f, 0.29f, 0.04f, 5); // right brow, upper edge
        k = line(uv, k, 0.84f, 0.32f, 0.57f, 0.31f, 0f, 4); // right brow, lower edge
        k = line(uv, k, 0.5f, 0.36f, 0.5f, 0.6f, 0f, 4); // nose bridge
        k = put(uv, k, 0.2f, 0.68f); // below the nose
        k = put(uv, k, 0.42f, 0.64f);
        k = put(uv, k, 0.5f, 0.67f);
        k = put(uv, k, 0.58f, 0.64f);
        k = put(uv, k, 0.8f, 0.68f);
        k = ellipse(uv, k, 0.3f, 0.41f, 0.1f, 0.04f, 8); // eyes
        k = ellipse(uv, k, 0.7f, 0.41f, 0.1f, 0.04f, 8);
        k = put(uv, k, 0.33f, 0.8f); // outer lips
        k = line(uv, k, 0.39f, 0.765f, 0.61f, 0.765f, 0f, 5);
        k = put(uv, k, 0.67f, 0.8f);
        k = line(uv, k, 0.61f, 0.845f, 0.39f, 0.845f, 0f, 5);
        k = put(uv, k, 0.36f, 0.8f); // inner lips
        k = line(uv, k, 0.42f, 0.795f, 0.58f, 0.795f, 0f, 3);
        k = put(uv, k, 0.64f, 0.8f);
        k = line(uv, k, 0.58f, 0.81f, 0.42f, 0.81f, 0f, 3);
        k = put(uv, k, 0.3f, 0.41f); // eye centres
        k = put(uv, k, 0.7f, 0.41f);
        k = put(uv, k, 0.43f, 0.44f); // left nose side, left cheek, right nose side, right cheek
        k = put(uv, k, 0.3f, 0.57f);
        k = put(uv, k, 0.57f, 0.44f);
        put(uv, k, 0.7f, 0.57f);
        float[] points = new float[MODEL_POINTS * 2];
        for (int i = 0; i < MODEL_POINTS; i++) {
            points[i * 2] = box[0] + uv[i * 2] * (box[2] - box[0]);
            points[i * 2 + 1] = box[1] + uv[i * 2 + 1] * (box[3] - box[1]);
        }
        return points;
    }

    /** Rule 3, angles in degrees (pitch, yaw, roll) from the point model's 102 points. */
    public static double[] eulerAngles(float[] p) {
        double roll = Math.toDegrees(Math.atan2(p[97 * 2 + 1] - p[96 * 2 + 1], p[97 * 2] - p[96 * 2]));
        double midX = (p[0] + p[32 * 2]) / 2.0;
        double halfWidth = Math.max(1e-6, Math.abs(p[32 * 2] - p[0]) / 2.0);
        double yaw = 90.0 * (p[54 * 2] - midX) / halfWidth;
        double eyeY = (p[96 * 2 + 1] + p[97 * 2 + 1]) / 2.0;
        double span = Math.max(1e-6, p[16 * 2 + 1] - eyeY);
        double pitch = 90.0 * ((p[54 * 2 + 1] - eyeY) / span - 1.0 / 3);
        return new double[]{pitch, yaw, roll};
    }

    /** Rule 4 on a size x size crop; fills age[0], gender[0..1] and race[0..4]. */
    public static void attributes(CropReader crop, int size, float[] age, float[] gender, float[] race) {
        int skinCount = 0;
        double lumaSum = 0;
        double stepSum = 0;
        int stepCount = 0;
        int dark = 0;
        int lowerCount = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = (y * size + x) * 3;
                int r = (int) crop.get(i);
                int g = (int) crop.get(i + 1);
                int b = (int) crop.get(i + 2);
                float l = luma(r, g, b);
                if (y >= size * 2 / 3 && x >= size / 4 && x < size * 3 / 4) {
                    lowerCount++;
                    if (l < 80) {
                        dark++;
                    }
                }
                if (!isSkin(r, g, b)) {
                    continue;
                }
                skinCount++;
                lumaSum += l;
                if (x + 1 < size) {
                    int j = i + 3;
                    if (isSkin((int) crop.get(j), (int) crop.get(j + 1), (int) crop.get(j + 2))) {
                        stepSum += Math.abs(l - luma((int) crop.get(j), (int) crop.get(j + 1), (int) crop.get(j + 2)));
                        stepCount++;
                    }
                }
            }
        }
        float skinShare = skinCount / (float) (size * size);
        float meanLuma = skinCount > 0 ? (float) (lumaSum / skinCount) : 0f;
        float[] centres = {190f, 80f, 150f, 115f};
        for (int i = 0; i < 4; i++) {
            float d = (meanLuma - centres[i]) / 25f;
            race[i] = skinCount > 0 ? (float) Math.exp(-d * d) : 0f;
        }
        race[4] = Math.max(0f, 1f - 2f * skinShare);
        float male = Math.min(1f, lowerCount > 0 ? dark / (float) lowerCount / 0.15f : 0f);
        gender[0] = male;
        gender[1] = 1f - male;
        float meanStep = stepCount > 0 ? (float) (stepSum / stepCount) : 0f;
        age[0] = Math.max(0.5f, Math.min(8f, 1f + meanStep / 5f));
    }

    private static int put(float[] uv, int k, float u, float v) {
        uv[k * 2] = u;
        uv[k * 2 + 1] = v;
        return k + 1;
    }

    /** count points evenly from (u1, v1) to (u2, v2), raised by up to arch in the middle (a brow's curve). */
    private static int line(float[] uv, int k, float u1, float v1, float u2, float v2, float arch, int count) {
        for (int i = 0; i < count; i++) {
            float f = i / (float) (count - 1);
            k = put(uv, k, u1 + f * (u2 - u1), v1 + f * (v2 - v1) - arch * (float) Math.sin(Math.PI * f));
        }
        return k;
    }

    private static int ellipse(float[] uv, int k, float cu, float cv, float ru, float rv, int count) {
        for (int i = 0; i < count; i++) {
            double t = Math.PI * 2 * i / count;
            k = put(uv, k, cu - ru * (float) Math.cos(t), cv - rv * (float) Math.sin(t));
        }
        return k;
    }

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }
}
