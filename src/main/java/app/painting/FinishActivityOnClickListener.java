/*
 * Click handler that closes the painting screen by finishing its activity, whichever view was
 * clicked.
 */
package app.painting;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.painting.PaintingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityOnClickListener implements View.OnClickListener {
    public final PaintingActivity activity;

    public FinishActivityOnClickListener(PaintingActivity paintingActivity) {
        this.activity = paintingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity this$0 = this.activity;
        // This local copy of DEFAULT_INDEX is never read.
        int i2 = PaintingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the activity is finished; the clicked view is never consulted.
        this$0.finish();
    }
}
