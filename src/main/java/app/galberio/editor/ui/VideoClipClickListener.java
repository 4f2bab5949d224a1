/*
 * Click handler that clips the current video to the selected range. It shows the flVideoFaceDetect
 * panel and calls updatePlayback, then builds a ClipTask from videoPath to outputPath using
 * leftProgress and rightProgress. Only completion and failure are routed to the activity;
 * progress, written-time and cancel go to no-op callbacks. The task is run on its own
 * single-thread executor and stored in clipRequest so the activity can reach it later.
 */
package app.galberio.editor.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditAction;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditHideAction;
import com.cs.bd.jaltanor.func.galberio.viewModel.NoOpCallback1;
import com.cs.bd.jaltanor.func.galberio.viewModel.NoOpCallback2;
import com.cs.bd.jaltanor.func.galberio.viewModel.NoOpCallback4;
import com.cs.bd.jaltanor.func.galberio.viewModel.ClipVideoListener;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import videokit.clip.ClipTask;
import videokit.clip.ClipTaskRunnable;

import java.util.concurrent.Executors;

/**
 * Hides the face-detect panel, refreshes playback, then clips the current video from leftProgress to
 * rightProgress into outputPath and stores the task on the activity.
 */
public final class VideoClipClickListener implements View.OnClickListener {
    public final ActivityVideoEditorBinding $this_apply;
    public final VideoEditorActivity this$0;

    public VideoClipClickListener(ActivityVideoEditorBinding activityVideoEditorBinding, VideoEditorActivity videoEditorActivity) {
        this.$this_apply = activityVideoEditorBinding;
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityVideoEditorBinding activityVideoEditorBinding = this.$this_apply;
        VideoEditorActivity videoEditorActivity = this.this$0;
        int requestCode = VideoEditorActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activityVideoEditorBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(videoEditorActivity, "this$0");
        LinearLayout linearLayout = activityVideoEditorBinding.flVideoFaceDetect;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "flVideoFaceDetect");
        // The panel is made visible before any clip work starts, so it shows even when a later
        // null check throws.
        ViewUtilsKt.setVisible(linearLayout, true);
        videoEditorActivity.updatePlayback();
        // The view model is only null-checked here. A null view model or a null videoPath throws
        // UninitializedPropertyAccessException, and no clip is created.
        if (videoEditorActivity.videoEditorViewModel != null) {
            String videoPath = videoEditorActivity.videoPath;
            if (videoPath != null) {
                String outputPath = videoEditorActivity.outputPath;
                // The bounds are the absolute positions set by the seek bar listener (offset plus
                // thumb value), read once at click time.
                long clipStart = videoEditorActivity.leftProgress;
                long clipEnd = videoEditorActivity.rightProgress;
                VideoEditAction onCompleted = new VideoEditAction(videoEditorActivity);
                VideoEditHideAction onFailed = new VideoEditHideAction(videoEditorActivity);
                NoOpCallback1 onProgress = NoOpCallback1.INSTANCE;
                NoOpCallback2 onCurrentWrittenVideoTime = NoOpCallback2.INSTANCE;
                NoOpCallback4 onCanceled = NoOpCallback4.INSTANCE;
                Intrinsics.checkNotNullParameter(videoPath, "videoPath");
                Intrinsics.checkNotNullParameter(outputPath, "outPutPath");
                Intrinsics.checkNotNullParameter(onProgress, "onProgress");
                Intrinsics.checkNotNullParameter(onCurrentWrittenVideoTime, "onCurrentWrittenVideoTime");
                Intrinsics.checkNotNullParameter(onCompleted, "onCompleted");
                Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
                Intrinsics.checkNotNullParameter(onFailed, "onFailed");
                ClipTask clipTask = new ClipTask(videoPath, outputPath);
                ClipVideoListener clipVideoCallbacks = new ClipVideoListener(onProgress, onCurrentWrittenVideoTime, onCompleted, onCanceled, onFailed);
                clipTask.startTime = clipStart;
                clipTask.endTime = clipEnd;
                // multiInput, reserveTarget and transcode are all set to false before the callback
                // is attached.
                clipTask.multiInput = false;
                clipTask.reserveTarget = false;
                clipTask.transcode = false;
                clipTask.callback = clipVideoCallbacks;
                // Start the clip on a single background thread unless it is already running
                if (clipTask.runningTask == null) {
                    // The executor is created lazily and only when the task is about to be
                    // submitted.
                    if (clipTask.executor == null) {
                        clipTask.executor = Executors.newSingleThreadExecutor();
                    }
                    clipTask.executor.execute(new ClipTaskRunnable(clipTask));
                }
                Intrinsics.checkNotNullExpressionValue(clipTask, "onProgress: () -> Unit =\u2026 }\n            }).start()");
                // The task is stored even when runningTask was already set and nothing new was
                // submitted.
                videoEditorActivity.clipRequest = clipTask;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoPath");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoEditorViewModel");
        throw null;
    }
}
