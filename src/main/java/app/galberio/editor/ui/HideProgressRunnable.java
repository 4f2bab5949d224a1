/*
 * Runnable that hides the activity's flVideoFaceDetect panel by setting its visibility to 8
 * (View.GONE), so the panel takes no layout space. A null binding makes checkNotNull throw before
 * the view is touched.
 */
package app.galberio.editor.ui;

import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Runnable {
    public final VideoEditorActivity this$0;

    public HideProgressRunnable(VideoEditorActivity videoEditorActivity) {
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void run() {
        VideoEditorActivity videoEditorActivity = this.this$0;
        Intrinsics.checkNotNullParameter(videoEditorActivity, "this$0");
        ActivityVideoEditorBinding binding = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding);
        binding.flVideoFaceDetect.setVisibility(8);
    }
}
