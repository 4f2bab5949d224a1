package com.facesdk.face;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the face SDK's box model (the type of OptimizationRecognize.detector): it reads the
 * frame that NativeFaceApi.writeFrameInputBuffer put into {@link #getInputBuffer()} and finds faces
 * by rule 2 of {@link SkinFaceRules}. Outputs by index: 0 = every box (float[n][4]: x1, y1, x2, y2
 * as fractions), 1 = the indices of the kept boxes (int[n]), 2 = the kept count (first byte).
 */
public final class FaceBoxDetector {
    private final ByteBuffer input = ByteBuffer
            .allocateDirect(8 + SkinFaceRules.GRID * SkinFaceRules.GRID * 3)
            .order(ByteOrder.nativeOrder());

    public ByteBuffer getInputBuffer() {
        return input;
    }

    public Map<Integer, Object> run() {
        List<float[]> faces = NativeFaceApi.detect(input);
        float[][] boxes = faces.toArray(new float[0][]);
        int[] indices = new int[boxes.length];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        ByteBuffer count = ByteBuffer.allocate(1);
        count.put(0, (byte) boxes.length);
        HashMap<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, boxes);
        outputs.put(1, indices);
        outputs.put(2, count);
        return outputs;
    }
}
