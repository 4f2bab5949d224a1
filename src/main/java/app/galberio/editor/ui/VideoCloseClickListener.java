/*
 * Ends the video editor screen on click by calling finish() on the activity passed in. The clicked
 * view is ignored, so any view may carry this listener.
 */
package app.galberio.editor.ui;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final  class VideoCloseClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.finish();
    }

    public VideoCloseClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
