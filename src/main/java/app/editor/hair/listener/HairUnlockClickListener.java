package app.editor.hair.listener;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.ad.funcproxy.EffectAdProxy$unlock$1;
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

import d.a0.b.c.c_2;

/**
 * Confirms the selected hairstyle. A locked one is unlocked first, at once for VIP users and
 * otherwise through the popup and fetch below.
 */
public final class HairUnlockClickListener implements View.OnClickListener {

    public final HairFunction function;
    public final AttachView attachView;

    @Override
    public final void onClick(View view) {
        HairAdapter.ItemData selectedItem = function.selectedItem;
        // An empty selection and an unlocked item both go to confirmSelection, so there's no
        // separate null branch.
        if (selectedItem != null && selectedItem.resource.isLocked()) {
            Context context = attachView.getContext();
            HairUnlockResultListener listener = new HairUnlockResultListener(function);
            // purchased users unlock right away, others go through the ad flow
            if (PurchaseManager.Companion.isVip()) {
                listener.onUnlockResult(0);
            } else {
                // This flag is set before the popup appears and the fetch starts, and nothing in
                // this listener clears it again.
                UnlockDialogState.unlocking = true;
                c_2 popupOptions = new c_2();
                Boolean no = popupOptions.b = Boolean.FALSE;
                popupOptions.g = false;
                popupOptions.c = no;
                popupOptions.h = true;
                LoadingPopupView loadingPopup = new LoadingPopupView(context, R.layout.custom_center_impl_loading);
                loadingPopup.K = "";
                if (loadingPopup.I != null) {
                    TextFormatUtils.postLoadingShow(loadingPopup);
                }
                loadingPopup.n_3 = popupOptions;
                loadingPopup.F();
                // The popup is stored in a shared holder so it can still be reached after this
                // method returns.
                CurrentPopupHolder.popupView = loadingPopup;
                // The same listener the VIP path calls directly is handed to the fetch callback
                // here.
                AbTestFetcher.INSTANCE.fetch(new EffectAdProxy$unlock$1(context, 3, listener, "-1"));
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
