/*
 * Decides what a click on the hairstyle confirm or unlock control does. A locked selected item
 * goes to a HairFunctionListener: subscribers trigger it at once, while others see a loading popup
 * while an EffectAdProxyUnlock with code 3 is passed to AbTestFetcher. Any other case is
 * confirmed.
 */
package app.editor.hair.listener;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.ad.funcproxy.EffectAdProxyUnlock;
import com.cs.bd.jaltanor.func.editor.function.hair.HairAdapter;
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction;
import com.cs.bd.jaltanor.purchase.PurchaseManager;
import com.jaltanor.editor.R;
import com.lxj.xpopup.impl.LoadingPopupView;

import ads.interstitial.UnlockDialogState;
import app.teldevex.abtest.AbTestFetcher;
import app.common.TextFormatUtils;
import app.editor.task.AttachView;
import app.log.CurrentPopupHolder;

import com.lxj.xpopup.core.PopupInfo;

public final class HairUnlockClickListener implements View.OnClickListener {

    public final HairFunction function;
    public final AttachView attachView;

    @Override
    public final void onClick(View view) {
        HairAdapter.ItemData selectedItem = function.selectedItem;
        // Both a null selection and an unlocked item fall through to HairFunction.confirmSelection
        // in the else branch.
        if (selectedItem != null && selectedItem.resource.isLocked()) {
            Context context = attachView.getContext();
            HairFunctionListener listener = new HairFunctionListener(function);
            // purchased users unlock right away, others go through the ad flow
            if (PurchaseManager.INSTANCE.isSubscribed()) {
                // Subscribers skip the popup and ad path by driving the listener directly with
                // progress 0.
                listener.onProgress(0);
            } else {
                // This shared static flag is set before the popup appears and marks that an unlock
                // is in progress.
                UnlockDialogState.unlocking = true;
                PopupInfo popupOptions = new PopupInfo();
                // In this chained assignment, dismiss-on-touch-outside becomes FALSE and the same
                // value is reused for the shadow background.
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
                // The shown popup is kept in a static holder so other code can reach it.
                CurrentPopupHolder.popupView = loadingPopup;
                AbTestFetcher.INSTANCE.fetch(new EffectAdProxyUnlock(context, 3, listener, "-1"));
            }
        } else {
            HairFunction.confirmSelection(function);
        }
    }


    public HairUnlockClickListener(HairFunction hairFunction, AttachView attachView) {
        this.function = hairFunction;
        this.attachView = attachView;
    }
}
