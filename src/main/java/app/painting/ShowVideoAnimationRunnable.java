/*
 * Loads a finished video into the painting screen and starts the zoom that reveals it. It stores
 * the file's absolute path as the activity's resultPath, points the activity's data source at the
 * file, binds the video player to the video container with that source and hands the same player
 * to the view model as its streamAdapter. It then scales frameFirst about its centre until it
 * matches the container's size over 400 ms, with a PaintingAnimationListener attached. The
 * activity binding must be set, or an uninitialized-property exception is thrown.
 */
package app.painting;

import android.net.Uri;
import android.view.animation.ScaleAnimation;

import com.cs.bd.jaltanor.databinding.ActivityPaintingBinding;
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel;
import com.cs.bd.jaltanor.func.painting.PaintingActivity;
import com.cs.bd.jaltanor.widget.VideoContainer;

import app.editor.listener.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShowVideoAnimationRunnable implements Runnable {
    public final PaintingActivity activity;
    public final File videoFile;

    public ShowVideoAnimationRunnable(PaintingActivity paintingActivity, File file) {
        this.activity = paintingActivity;
        this.videoFile = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaintingActivity this$0 = this.activity;
        File file = this.videoFile;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i2 = PaintingActivity.DEFAULT_INDEX;
        String str;
        // A null file, or a null absolute path, leaves resultPath as the empty string instead of
        // null.
        if (file == null || (str = file.getAbsolutePath()) == null) {
            str = "";
        }
        this$0.resultPath = str;
        // A null file gives Uri.EMPTY rather than a file URI, so setUri always receives a non-null
        // Uri.
        this$0.dataSource.setUri(file != null ? Uri.fromFile(file) : Uri.EMPTY);
        VideoPlayer videoPlayer = this$0.videoPlayer;
        ActivityPaintingBinding activityPaintingBinding = this$0.binding;
        if (activityPaintingBinding != null) {
            VideoContainer videoContainer = activityPaintingBinding.videoContainer;
            Intrinsics.checkNotNullExpressionValue(videoContainer, "binding.videoContainer");
            videoPlayer.bindContainer(videoContainer, this$0.dataSource);
            // The view model is given the same player object that was just bound, so both refer to
            // one player.
            this$0.getViewModel().streamAdapter = this$0.videoPlayer;
            ActivityPaintingBinding activityPaintingBinding2 = this$0.binding;
            if (activityPaintingBinding2 != null) {
                // The horizontal factor is container width over frame width; for example, a 1080
                // px container and a 540 px frame give 2.0. With a frame width of 0, float
                // division yields Infinity or NaN instead of throwing.
                float width = ((float) activityPaintingBinding2.videoContainer.getWidth()) / ((float) activityPaintingBinding2.frameFirst.getWidth());
                ActivityPaintingBinding activityPaintingBinding3 = this$0.binding;
                if (activityPaintingBinding3 != null) {
                    // The vertical factor is worked out the same way; for example, a 1920 px
                    // container over a 960 px frame gives 2.0.
                    float height = ((float) activityPaintingBinding3.videoContainer.getHeight()) / ((float) activityPaintingBinding3.frameFirst.getHeight());
                    ActivityPaintingBinding activityPaintingBinding4 = this$0.binding;
                    if (activityPaintingBinding4 != null) {
                        // The pivot x is half the frame's own width, for example 270 for a 540 px
                        // frame, so the frame grows evenly about its middle.
                        float width2 = ((float) activityPaintingBinding4.frameFirst.getWidth()) / 2.0f;
                        ActivityPaintingBinding activityPaintingBinding5 = this$0.binding;
                        if (activityPaintingBinding5 != null) {
                            // The scale runs from 1 to the computed factors. This constructor
                            // takes the pivot as absolute pixels within the view, which is why
                            // half-sizes are passed rather than 0.5.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, width, 1.0f, height, width2, ((float) activityPaintingBinding5.frameFirst.getHeight()) / 2.0f);
                            scaleAnimation.setDuration(400);
                            // The listener receives the activity so that it can act on the
                            // animation's progress.
                            scaleAnimation.setAnimationListener(new PaintingAnimationListener(this$0));
                            ActivityPaintingBinding activityPaintingBinding6 = this$0.binding;
                            if (activityPaintingBinding6 != null) {
                                // The animation starts only after the player is bound and the view
                                // model has been updated.
                                activityPaintingBinding6.frameFirst.startAnimation(scaleAnimation);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
