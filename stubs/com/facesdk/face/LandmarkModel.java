package com.facesdk.face;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the face SDK's point model (the type of OptimizationRecognize.pointDetector): for
 * each face crop (NativeFaceApi.POINT_CROP square, floats 0..255) it places the point model's 102
 * landmarks by rule 3 of {@link SkinFaceRules}. Output: 204 floats a face (x, y as fractions of the crop).
 */
public final class LandmarkModel {

    public ByteBuffer detect(ByteBuffer crops, int faceCount) {
        int size = NativeFaceApi.POINT_CROP;
        int cropFloats = size * size * 3;
        if (crops.capacity() < faceCount * cropFloats * 4) {
            throw new IllegalArgumentException("crop buffer holds fewer than " + faceCount + " faces");
        }
        int count = SkinFaceRules.MODEL_POINTS * 2;
        ByteBuffer out = ByteBuffer.allocateDirect(Math.max(1, faceCount) * count * 4).order(ByteOrder.nativeOrder());
        for (int f = 0; f < faceCount; f++) {
            int base = f * cropFloats;
            float[] box = SkinFaceRules.skinBox(i -> crops.getFloat((base + i) * 4), size);
            float[] points = SkinFaceRules.placeModelLandmarks(box);
            for (int i = 0; i < count; i++) {
                out.putFloat((f * count + i) * 4, points[i]);
            }
        }
        return out;
    }
}
