package app.galberio.editor.ui;

import app.util.DateUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Shows the received millisecond value as mm:ss (hh:mm:ss from an hour on) in timeText.
 */
public final  class DurationTextObserver implements Observer {
    public final VideoEditorActivity activity;

    @Override
    public final void onChanged(Object value) {
        VideoEditorActivity activity = this.activity;
        Long duration = (Long) value;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoEditorBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        TextView durationText = binding.timeText;
        Intrinsics.checkNotNullExpressionValue(duration, "duration");
        // Truncates rather than rounds, unlike the total length in TrimSetupObserver, so 59,999 ms
        // shows "00:59". An hour or more adds an hours field.
        int secondsTotal = (int) (duration / 1000);
        String formattedTime = DateUtils.clockText(secondsTotal);
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
        durationText.setText(formattedTime);
    }

    public DurationTextObserver(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
