/*
 * Shows a successful SegmentResult's bitmap in the activity's image view and ignores other codes.
 * The value must be a SegmentResult, or the cast throws.
 */
package portrait.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.cs.bd.effect.portrait.FaceDemoActivity;

import portrait.processor.result.SegmentResult;

public class ResultObserver implements Observer {

    public final FaceDemoActivity activity;

    public ResultObserver(FaceDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        SegmentResult result = (SegmentResult) o;
        if (result.code == SegmentResult.RESULT_SUCCESS) {
            activity.imageView.setImageBitmap(result.bitmap);
        }
    }
}
