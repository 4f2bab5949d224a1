package app.galberio.editor.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.logging.Logger2;

import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity$videoCompress$1$1$1$1;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity$videoUpload$1;

import h.n.h_2;

import i.a.l0;

import kotlin.jvm.internal.Intrinsics;

import support.coroutines.CoroutineLauncher;

import java.util.Objects;

/**
 * Receives the compressed file's path and starts the upload coroutine for it.
 */
public final class CompressOutputObserver implements Observer {
    public final VideoEditorActivity this$0;

    public CompressOutputObserver(VideoEditorActivity videoEditorActivity) {
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void onChanged(Object value) {
        VideoEditorActivity videoEditorActivity = this.this$0;
        String outputPath = (String) value;
        Logger2.Companion.e(Logger2.COMPANION, "VideoEditor_Compress_OutputPath", null, new VideoEditorActivity$videoCompress$1$1$1$1(outputPath), 2);
        Intrinsics.checkNotNullExpressionValue(outputPath, "it");
        // The upload starts only when h_2.j returns false for the path. Otherwise the path is only
        // logged.
        if (!h_2.j(outputPath)) {
            int requestCode = VideoEditorActivity.REQUEST_CODE;
            Objects.requireNonNull(videoEditorActivity);
            // Runs in the activity's lifecycle scope, so the upload is cancelled when the activity
            // is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(videoEditorActivity), l0.b, null, new VideoEditorActivity$videoUpload$1(videoEditorActivity, outputPath, null), 2, null);
        }
    }
}
