/*
 * On a click, stops waiting for an ad, cancels the dialog's tip timer, tells the unlock listener
 * to retry if one is set, and dismisses the dialog.
 */
package app.ui.dialog.listener;

import android.view.View;

import app.log.PendingLiveData;
import app.ui.util.TimerManager;
import com.cs.bd.jaltanor.dialog.RewardInterstitialTipDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RewardTipDialogClickListener implements View.OnClickListener {
    public final RewardInterstitialTipDialog dialog;

    public RewardTipDialogClickListener(RewardInterstitialTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RewardInterstitialTipDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        PendingLiveData adWaiter = dialog.adWaiter;
        // The waiter is cleared and its observers for that owner removed before the retry, so a
        // late ad result is not delivered to this dialog.
        adWaiter.setValue(null);
        adWaiter.liveData.removeObservers(adWaiter.owner);
        // This name must match the one the timer was scheduled under.
        TimerManager.INSTANCE.cancelTask("rewardInterstitialTip_timer");

        DialogListener unlockListener = dialog.getOnUnlockListener();
        if (unlockListener != null) {
            unlockListener.onRetry();
        }
        dialog.dismiss();
    }
}
