/*
 * Carries a status code and, on success, the segmented bitmap. The originBitmap argument is not
 * stored.
 */
package portrait.processor.result;

import android.graphics.Bitmap;

/**
 * 分割后的结果
 */
public class SegmentResult {

    public static final int RESULT_SUCCESS = 0;

    // 模型初始化失败
    public static final int RESULT_MODEL_INIT_FAIL = 1;

    // 分类失败
    public static final int RESULT_CLASSIFY_FAIL = 2;

    public final int code;
    public final Bitmap bitmap;

    public SegmentResult(int code, Bitmap originBitmap, Bitmap bitmap) {
        this.code = code;
        this.bitmap = bitmap;
    }
}
