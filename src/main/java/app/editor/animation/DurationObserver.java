package app.editor.animation;

import app.util.DateUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.logging.Logger2;

import com.cs.bd.jaltanor.databinding.FragmentVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.DurationLambda;


import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each observed time value as mm:ss (hh:mm:ss from an hour on) in the title text.
 */
public final class DurationObserver implements Observer<Long> {
    public final VideoEditorFragment fragment;

    public DurationObserver(VideoEditorFragment videoEditorFragment) {
        this.fragment = videoEditorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Long duration) {
        VideoEditorFragment videoEditorFragment = this.fragment;
        int thumbPadding = VideoEditorFragment.thumbPadding;
        Intrinsics.checkNotNullParameter(videoEditorFragment, "this$0");
        Logger2.Companion.debug("Current Duration", null, new DurationLambda(duration));
        FragmentVideoEditorBinding fragmentVideoEditorBinding = videoEditorFragment.binding;
        // Throws if the binding has already been cleared.
        Intrinsics.checkNotNull(fragmentVideoEditorBinding);
        TextView textView = fragmentVideoEditorBinding.titleText;
        // A null value from the observed data throws here.
        Intrinsics.checkNotNullExpressionValue(duration, "duration");
        long longValue = duration.longValue();
        // Milliseconds are truncated to whole seconds, and an hour or more adds an hours field. For
        // example, 3,725,000 ms gives 3725 s and shows "01:02:05".
        int seconds = (int) (longValue / 1000);
        String format = DateUtils.clockText(seconds);
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }
}
