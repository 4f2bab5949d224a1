package app.painting;

import com.cs.bd.jaltanor.func.painting.PaintingActivity;
import com.cs.bd.jaltanor.uiBase.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStateRunnable implements Runnable {
    public final PaintingActivity activity;

    public ResetStateRunnable(PaintingActivity paintingActivity) {
        this.activity = paintingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaintingActivity this$0 = this.activity;
        int i2 = PaintingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the loading popup; the timeout and its callback keep their defaults (null).
        this$0.showLoading(false, null, null);
    }
}
