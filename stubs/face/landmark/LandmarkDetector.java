package face.landmark;

import android.graphics.Bitmap;

import com.facesdk.face.NativeFaceApi;
import com.facesdk.face.SkinFaceRules;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the face SDK's landmark detector (face.landmark.LandmarkDetector): finds the faces
 * of a bitmap and their 106 landmarks in one call, by rules 2 and 3 written in
 * com.facesdk.face.SkinFaceRules (the same rules the engine's box and point models use).
 */
public final class LandmarkDetector {

    /** One face: its box (x1, y1, x2, y2) and 106 landmarks (x, y pairs), in bitmap pixels. */
    public static final class Face {
        public final float[] box;
        public final float[] points;

        Face(float[] box, float[] points) {
            this.box = box;
            this.points = points;
        }
    }

    private LandmarkDetector() {
    }

    /** The faces of bitmap, largest first; empty when none is found. */
    public static List<Face> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgb = new byte[width * height * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (byte) (pixels[i] >> 16);
            rgb[i * 3 + 1] = (byte) (pixels[i] >> 8);
            rgb[i * 3 + 2] = (byte) pixels[i];
        }
        byte[] grid = SkinFaceRules.scale(rgb, width, height, 0f, 0f, 1f, 1f, SkinFaceRules.GRID);
        List<Face> faces = new ArrayList<>();
        int size = NativeFaceApi.POINT_CROP;
        for (float[] box : SkinFaceRules.findFaces(grid, width, height)) {
            byte[] crop = SkinFaceRules.scale(rgb, width, height, box[0], box[1], box[2], box[3], size);
            float[] inCrop = SkinFaceRules.placeLandmarks(SkinFaceRules.skinBox(i -> crop[i] & 0xFF, size));
            float[] points = new float[inCrop.length];
            for (int i = 0; i < inCrop.length; i += 2) {
                points[i] = (box[0] + inCrop[i] * (box[2] - box[0])) * width;
                points[i + 1] = (box[1] + inCrop[i + 1] * (box[3] - box[1])) * height;
            }
            faces.add(new Face(new float[]{box[0] * width, box[1] * height, box[2] * width, box[3] * height}, points));
        }
        return faces;
    }
}
