/*
 * Observes output paths from video compression and starts an upload for each usable one. Each
 * emitted value is cast to String, logged under the VideoEditor_Compress_OutputPath tag,
 * null-checked, and handed to uploadSourceVideo for the observed activity. The upload runs in a
 * coroutine on the activity's lifecycle scope with the IO dispatcher, so it runs off the main
 * thread and belongs to the activity's lifecycle.
 */
package app.galberio.editor.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.logging.Logger2;

import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.VideoCompressPathMessage;
import com.cs.bd.jaltanor.func.galberio.ui.UploadSourceVideoKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Objects;

public final class CompressOutputObserver implements Observer {
    public final VideoEditorActivity this$0;

    public CompressOutputObserver(VideoEditorActivity videoEditorActivity) {
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void onChanged(Object value) {
        VideoEditorActivity videoEditorActivity = this.this$0;
        String outputPath = (String) value;
        // Logging comes before the null check, so a null value is still logged before the check on
        // the next line throws NullPointerException.
        Logger2.Companion.debug("VideoEditor_Compress_OutputPath", null, new VideoCompressPathMessage(outputPath));
        Intrinsics.checkNotNullExpressionValue(outputPath, "it");
        // The upload starts only when StringsKt.isBlank returns false for the path. Otherwise the path is only
        // logged.
        if (!StringsKt.isBlank(outputPath)) {
            int requestCode = VideoEditorActivity.REQUEST_CODE;
            Objects.requireNonNull(videoEditorActivity);
            // CoroutineStart.DEFAULT schedules the block right away, and lifecycleScope cancels
            // the coroutine when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoEditorActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> {
                UploadSourceVideoKt.uploadSourceVideo(videoEditorActivity, outputPath);
                return Unit.INSTANCE;
            });
        }
    }
}
