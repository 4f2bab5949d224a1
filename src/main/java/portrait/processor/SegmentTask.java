/*
 * Background job that segments one bitmap and posts a SegmentResult to LiveData. run first makes
 * sure the model is ready, either starting PortraitProcessor's load or waiting for it. classify
 * then strips the pixels to RGB and runs the inference session into a single-channel output map.
 * It inverts that map and blends it with the source to produce the returned bitmap. Each normal
 * return posts one result with a success, init-fail or classify-fail code, using postValue so it
 * can be called from a worker thread.
 */
package portrait.processor;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.cs.bd.effect.portrait.BaseClassifier;
import com.cs.bd.effect.portrait.FaceApp;

import java.nio.ByteBuffer;
import java.util.HashMap;

import inference.runtime.InferenceSession;
import portrait.processor.result.SegmentResult;

/**
 * 分割任务
 */
public class SegmentTask implements Runnable {

    public final PortraitProcessor processor;
    public final MutableLiveData resultLiveData;
    public final Bitmap sourceBitmap;

    public SegmentTask(PortraitProcessor processor, MutableLiveData liveData, Bitmap sourceBitmap) {
        this.processor = processor;
        this.resultLiveData = liveData;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void run() {
        boolean init;
        // ready is volatile, so a true value here means the load finished on another thread, and
        // no locking is needed.
        if (processor.ready) {
            init = true;
        } else {
            // Loading starts here if nobody else is doing it. If initModel ran inline on this
            // thread, it may already be finished when the lock is taken.
            if (!processor.initializing.get()) {
                processor.initModel();
            }
            // 有线程正在初始化时阻塞等待初始化完毕
            synchronized (processor.lock) {
                // The flag is checked under lock, and initModel clears it and calls notifyAll
                // under the same lock. A wake-up therefore cannot slip in between this check and
                // wait().
                if (processor.initializing.get()) {
                    try {
                        processor.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                init = processor.ready;
            }
        }
        if (!init) {
            SegmentResult result = new SegmentResult(SegmentResult.RESULT_MODEL_INIT_FAIL, this.sourceBitmap, null);
            resultLiveData.postValue(result);
            return;
        }
        Bitmap result = classify(this.sourceBitmap);
        if (result != null) {
            SegmentResult segmentResult = new SegmentResult(SegmentResult.RESULT_SUCCESS, this.sourceBitmap, result);
            resultLiveData.postValue(segmentResult);
        } else {
            SegmentResult segmentResult = new SegmentResult(SegmentResult.RESULT_CLASSIFY_FAIL, this.sourceBitmap, null);
            resultLiveData.postValue(segmentResult);
        }
    }

    private Bitmap classify(Bitmap bitmap) {
        if (FaceApp.classifier == null) {
            return null;
        }
        // RGBA 像素去掉 alpha 通道，转成 RGB
        ByteBuffer pixelBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixelBuffer);
        byte[] rgba = pixelBuffer.array();
        // Four bytes per pixel are assumed. A 100×100 ARGB_8888 bitmap gives 40000 bytes, which is
        // 10000 pixels and a 30000-byte RGB array, and the fourth byte of each pixel is dropped.
        int pixelCount = rgba.length / 4;
        byte[] bytes = new byte[rgba.length / 4 * 3];
        for (int i = 0; i < pixelCount; i++) {
            int rgbIndex = i * 3;
            int rgbaIndex = i * 4;
            bytes[rgbIndex] = rgba[rgbaIndex];
            bytes[rgbIndex + 1] = rgba[rgbaIndex + 1];
            bytes[rgbIndex + 2] = rgba[rgbaIndex + 2];
        }
        // Direct buffer with a fixed capacity that does not depend on the bitmap size.
        // writeFrameInputBuffer fills it from the RGB bytes and the bitmap dimensions.
        ByteBuffer buffer = ByteBuffer.allocateDirect(786432);
        FaceApp.writeFrameInputBuffer(buffer, bytes, bitmap.getWidth(), bitmap.getHeight());

        BaseClassifier classifier = FaceApp.classifier;
        HashMap<Integer, Object> map = new HashMap<>();
        // Output slot 0 is a preallocated 1×256×256×1 float array that the runner fills, and it is
        // read back from the same map entry.
        map.put(0, new float[1][256][256][1]);
        Object[] inputs = {buffer};
        InferenceSession session = classifier.session;
        session.ensureOpen();
        session.runner.run(inputs, map);
        float[][][][] result = (float[][][][]) map.get(0);

        Bitmap originHuman = FaceApp.toBitmap(bitmap, result[0]);
        FaceApp.blendPortrait(bitmap, originHuman);
        if (originHuman != null && !originHuman.isRecycled()) {
            originHuman.recycle();
        }
        float[][][] pixels = result[0];
        for (int i = 0; i < pixels.length; i++) {
            for (int j = 0; j < pixels.length; j++) {
                float res = pixels[i][j][0];
            }
        }
        // Each value v becomes 1 − v, for example 0.8 becomes 0.2, so the returned bitmap is
        // blended from the complementary map.
        pixels = invert(result[0]);
        Bitmap BGBitmap = FaceApp.toBitmap(bitmap, pixels);
        Bitmap BGmask = FaceApp.blendPortrait(bitmap, BGBitmap);
        return BGmask;
    }

    /**
     * Returns a new array of the same shape and leaves the input untouched. The first two
     * dimensions must each be non-empty, because the sizes are read from pixels[0][0].
     */
    private static float[][][] invert(float[][][] pixels) {
        float[][][] output = new float[pixels.length][pixels[0].length][pixels[0][0].length];
        for (int i = 0; i < output.length; i++) {
            for (int j = 0; j < output[0].length; j++) {
                for (int k = 0; k < output[0][0].length; k++) {
                    float value = pixels[i][j][k];
                    float result = 1.0F - value;
                    output[i][j][k] = result;
                }
            }
        }
        return output;
    }
}
