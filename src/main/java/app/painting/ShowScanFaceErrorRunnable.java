/*
 * Shows the painting activity's face-tips dialog with the scan-face-error message.
 */
package app.painting;

import com.cs.bd.jaltanor.func.painting.PaintingActivity;
import com.jaltanor.editor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowScanFaceErrorRunnable implements Runnable {
    public final PaintingActivity activity;

    public ShowScanFaceErrorRunnable(PaintingActivity paintingActivity) {
        this.activity = paintingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaintingActivity this$0 = this.activity;
        int i2 = PaintingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The message is resolved from the activity's resources when the runnable runs, so it
        // follows the current configuration. The non-null check guards the String parameter that
        // showFaceTipsDialog takes.
        String string = this$0.getString(R.string.DC_SpecialEffects_scanFaceError);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.DC_Sp\u2026ialEffects_scanFaceError)");
        this$0.showFaceTipsDialog(string);
    }
}
