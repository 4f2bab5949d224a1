package com.facesdk.tilite;

import com.facesdk.face.NativeFaceApi;
import com.facesdk.face.SkinFaceRules;

import java.nio.ByteBuffer;
import java.util.Map;

import inference.runtime.InferenceSession;

/**
 * Stand-in for the face SDK's feature model, run through an InferenceSession: input 0 is one face
 * crop (NativeFaceApi.FEATURE_CROP square, floats 0..255); outputs 0 = age in tens of years
 * (float[1][1]), 1 = gender scores male/female (float[1][2]), 2 = race scores Whites, Black,
 * Asian, Indian, Other (float[1][5]); all by rule 4 of {@link SkinFaceRules}.
 */
public final class FaceAttributeModel implements InferenceSession.Runner {

    @Override
    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer crop = (ByteBuffer) inputs[0];
        int size = NativeFaceApi.FEATURE_CROP;
        if (crop.capacity() < size * size * 3 * 4) {
            throw new IllegalArgumentException("input 0 is smaller than one " + size + "x" + size + " face crop");
        }
        float[] age = new float[1];
        float[] gender = new float[2];
        float[] race = new float[5];
        SkinFaceRules.attributes(i -> crop.getFloat(i * 4), size, age, gender, race);
        copy(age, outputs.get(0));
        copy(gender, outputs.get(1));
        copy(race, outputs.get(2));
    }

    private static void copy(float[] values, Object output) {
        if (output instanceof float[][]) {
            float[] row = ((float[][]) output)[0];
            System.arraycopy(values, 0, row, 0, Math.min(values.length, row.length));
        }
    }
}
