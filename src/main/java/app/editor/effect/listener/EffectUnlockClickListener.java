/*
 * Decides what a click on the effect confirm or unlock control does. With no selection the
 * function only hides. An unlocked item is confirmed through EffectFunction.confirmSelection. A
 * locked item goes to an EffectSelectionListener: subscribers trigger it at once, while others see
 * a loading popup while an EffectAdProxyUnlock with code 6 is passed to AbTestFetcher.
 */
package app.editor.effect.listener;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.ad.funcproxy.EffectAdProxyUnlock;
import com.cs.bd.jaltanor.func.editor.function.effect.EffectAdapter;
import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction;
import com.cs.bd.jaltanor.purchase.PurchaseManager;
import com.jaltanor.editor.R;
import com.lxj.xpopup.impl.LoadingPopupView;

import ads.interstitial.UnlockDialogState;
import app.teldevex.abtest.AbTestFetcher;
import app.common.TextFormatUtils;
import app.editor.task.AttachView;
import app.editor.task.SkeletonTransition;
import app.log.CurrentPopupHolder;

import com.lxj.xpopup.core.PopupInfo;

public final class EffectUnlockClickListener implements View.OnClickListener {

    public final EffectFunction function;
    public final AttachView attachView;

    @Override
    public final void onClick(View view) {
        EffectAdapter.FilterItem selectedItem = function.selectedItem;
        // With no selection the function hides without confirming, whereas the filter listener
        // confirms in this case.
        if (selectedItem == null) {
            function.hideAfterDelay();
            return;
        }
        if (selectedItem.resource.isLocked()) {
            Context context = attachView.getContext();
            EffectSelectionListener listener = new EffectSelectionListener(function);
            // purchased users unlock right away, others go through the ad flow
            if (PurchaseManager.INSTANCE.isSubscribed()) {
                // Subscribers skip the popup and ad path entirely by driving the listener directly
                // with progress 0.
                listener.onProgress(0);
            } else {
                // This shared static flag is set before the popup appears and marks that an unlock
                // is in progress.
                UnlockDialogState.unlocking = true;
                PopupInfo popupOptions = new PopupInfo();
                // In this chained assignment, dismiss-on-touch-outside is set to FALSE and the
                // same value is reused for the shadow background below.
                Boolean no = popupOptions.isDismissOnTouchOutside = Boolean.FALSE;
                popupOptions.isDarkTheme = false;
                popupOptions.hasShadowBg = no;
                popupOptions.isDestroyOnDismiss = true;
                LoadingPopupView loadingPopup = new LoadingPopupView(context, R.layout.custom_center_impl_loading);
                loadingPopup.title = "";
                // postLoadingShow runs only when the popup already has a title view.
                if (loadingPopup.tv_title != null) {
                    TextFormatUtils.postLoadingShow(loadingPopup);
                }
                loadingPopup.popupInfo = popupOptions;
                loadingPopup.show();
                // The shown popup is stored in a static holder after show(), so other code can
                // reach it.
                CurrentPopupHolder.popupView = loadingPopup;
                AbTestFetcher.INSTANCE.fetch(new EffectAdProxyUnlock(context, 6, listener, "-1"));
            }
        } else {
            EffectFunction.confirmSelection(function);
        }
    }

    public EffectUnlockClickListener(EffectFunction effectFunction, AttachView attachView) {
        this.function = effectFunction;
        this.attachView = attachView;
    }

}
