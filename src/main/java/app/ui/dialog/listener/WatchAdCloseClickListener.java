/*
 * The close button calls onRetry on the unlock listener when one is set, then dismisses the
 * dialog. It makes no ad request, unlike the unlock button, which calls onSkip and starts a load.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAdCloseClickListener implements View.OnClickListener {
    public final WatchAdToUnlockDialog dialog;

    public WatchAdCloseClickListener(WatchAdToUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        WatchAdToUnlockDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        DialogListener unlockListener = dialog.getOnUnlockListener();
        if (unlockListener != null) {
            unlockListener.onRetry();
        }
        dialog.dismiss();
    }
}
