/*
 * Toggles playback of the video editor on each tap. The isPlaying flag, the icon, the player and
 * the activity's animator are switched together so they stay in step. The icon shows the action
 * the next tap will take: a play icon while paused and a pause icon while playing.
 */
package app.galberio.editor.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.jaltanor.editor.R;
import kotlin.jvm.internal.Intrinsics;

public final  class PlayPauseClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final ActivityVideoEditorBinding binding;

    @Override
    public final void onClick(View view) {
        VideoEditorActivity activity = this.activity;
        ActivityVideoEditorBinding binding = this.binding;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The flag is flipped before the player and animator calls. It therefore already reflects
        // the new state even if the animator is unset and the check below throws.
        if (activity.isPlaying) {
            activity.isPlaying = false;
            binding.closeIcon.setImageResource(R.mipmap.ic_video_editor_play);
            activity.pausePlayback();
            ValueAnimator animator = activity.animator;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animator");
                throw null;
            }
            animator.pause();
            return;
        }
        activity.isPlaying = true;
        binding.closeIcon.setImageResource(R.mipmap.ic_video_editor_pause);
        activity.startPlayback();
        ValueAnimator animator = activity.animator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animator");
            throw null;
        }
        animator.start();
    }

    public PlayPauseClickListener(VideoEditorActivity activity, ActivityVideoEditorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
