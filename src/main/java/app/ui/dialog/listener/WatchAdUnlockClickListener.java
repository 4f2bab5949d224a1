/*
 * Starts the rewarded-ad unlock. It tells the unlock listener to skip and shows a loading popup.
 * It then asks AdManager to preload the dialog's ad unit with the dialog as listener, tells the
 * listener to hide, and logs the request. getOnUnlockListener is read again before onHide, so a
 * listener swapped in during onSkip is the one that gets onHide.
 */
package app.ui.dialog.listener;

import android.content.Context;
import android.view.View;

import app.stats.StatsLogger;
import app.log.CurrentPopupHolder;
import com.cs.bd.jaltanor.ad.AdManager;
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.jaltanor.editor.R;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAdUnlockClickListener implements View.OnClickListener {
    public final WatchAdToUnlockDialog dialog;

    public WatchAdUnlockClickListener(WatchAdToUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        WatchAdToUnlockDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        DialogListener unlockListener = dialog.getOnUnlockListener();
        if (unlockListener != null) {
            unlockListener.onSkip();
        }

        Context context = dialog.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The popup ignores Back and outside taps and has no shadow background, so it stays until
        // code dismisses it.
        PopupInfo dp = new PopupInfo();
        dp.isDismissOnBackPressed = Boolean.FALSE;
        dp.hasShadowBg = false;
        dp.isDismissOnTouchOutside = Boolean.FALSE;
        dp.isDestroyOnDismiss = true;

        // The popup is stored in CurrentPopupHolder after show() runs, replacing any popup held
        // before.
        LoadingPopupView view = new LoadingPopupView(context, R.layout.custom_center_impl_loading);
        view.setTitle("");

        view.popupInfo = dp;
        view.show();
        CurrentPopupHolder.popupView = view;

        // The dialog itself is passed as the load listener, so the ad result goes to the dialog,
        // not to this click handler.
        AdManager.getInstance().preloadAdWithListener(dialog.getContext(), dialog.adUnitId, dialog);

        DialogListener listener = dialog.getOnUnlockListener();
        if (listener != null) {
            listener.onHide();
        }

        // The request is logged last, with the dialog's adPosition as text and "1" as the fourth
        // argument.
        StatsLogger.logOperation(Keys104.Reward.reward_ad_request.name(),
                null, String.valueOf(dialog.adPosition), "1",
                null, null, null, null,
                null, null);
    }
}
