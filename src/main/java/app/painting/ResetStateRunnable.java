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
        // Passes false as showLoading's first argument; mask 6 (binary 110) leaves the second and
        // third at their defaults.
        BaseActivity.showLoading$default(this$0, false, null, null, 6, null);
    }
}
