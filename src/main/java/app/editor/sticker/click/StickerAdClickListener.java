/*
 * On a tap, checks whether any sticker currently placed counts as locked. If none does, it saves
 * at once; otherwise it goes through purchase or an unlock ad first. It scans GestureController's
 * wrappers for the first paid resource while the Ab1194Config entrance is enabled. If
 * PurchaseManager reports a purchase, a StickerCallback gets progress 0 directly. Otherwise a
 * loading popup is shown and stored in CurrentPopupHolder, and an EffectAdProxyUnlock is fetched
 * through AbTestFetcher with the same callback.
 */
package app.editor.sticker.click;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.ad.funcproxy.EffectAdProxyUnlock;
import com.cs.bd.jaltanor.data.bean.FuncResourceInfoWrapper;
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction;
import com.cs.bd.jaltanor.purchase.PurchaseManager;
import com.jaltanor.editor.R;
import com.lxj.xpopup.impl.LoadingPopupView;

import ads.interstitial.UnlockDialogState;
import app.teldevex.abtest.AbTestFetcher;
import app.editor.task.AttachView;
import app.log.CurrentPopupHolder;
import app.gesture.GestureController;
import app.abtest.config.Ab1194Config;

import com.lxj.xpopup.core.PopupInfo;

import java.util.Iterator;

public final class StickerAdClickListener implements View.OnClickListener {
    public final StickerFunction stickerFunction;
    public final AttachView attachView;

    public StickerAdClickListener(StickerFunction stickerFunction, AttachView attachView) {
        this.stickerFunction = stickerFunction;
        this.attachView = attachView;
    }

    @Override
    public final void onClick(View v) {
        // Look for a resource in use that still has to be unlocked
        Iterator<FuncResourceInfoWrapper> iterator = GestureController.Companion.getWrappers().values().iterator();
        FuncResourceInfoWrapper lockedResource = null;
        while (iterator.hasNext()) {
            FuncResourceInfoWrapper wrapper = iterator.next();
            // When isEntranceEnabled(-1L) returns false, no wrapper counts as locked and the tap
            // falls through to saveSticker. Only the first match is kept.
            if (wrapper.getResource().isPay() && Ab1194Config.INSTANCE.isEntranceEnabled(-1L)) {
                lockedResource = wrapper;
                break;
            }
        }
        if (lockedResource != null) {
            Context context = attachView.getContext();
            // Both branches use this single callback object, so StickerFunction is reached through
            // the same type either way.
            StickerCallback listener = new StickerCallback(stickerFunction);
            if (PurchaseManager.INSTANCE.isPurchased()) {
                listener.onProgress(0);
            } else {
                // Show a loading popup while the unlock ad is loaded
                UnlockDialogState.unlocking = true;
                PopupInfo popupInfo = new PopupInfo();
                // The chained assignment sets isDismissOnTouchOutside to false and reuses that
                // value for hasShadowBg. As a result the popup neither closes on an outside touch
                // nor draws a shadow background.
                Boolean dismissFlag = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                popupInfo.isDarkTheme = false;
                popupInfo.hasShadowBg = dismissFlag;
                popupInfo.isDestroyOnDismiss = true;
                LoadingPopupView loadingView = new LoadingPopupView(context, R.layout.custom_center_impl_loading);
                loadingView.title = "";
                // title is always assigned, but setTitle is only called once the title text view
                // exists.
                if (loadingView.tv_title != null) {
                    loadingView.setTitle("");
                }
                loadingView.popupInfo = popupInfo;
                loadingView.show();
                // Stored after show() in a shared static slot, replacing any popup held there
                // before.
                CurrentPopupHolder.popupView = loadingView;
                // The 4 and "-1" are passed to EffectAdProxyUnlock as they stand.
                // UnlockDialogState.unlocking was already set before the popup was built.
                AbTestFetcher.INSTANCE.fetchAb(new EffectAdProxyUnlock(context, 4, listener, "-1"));
            }
        } else {
            StickerFunction.saveSticker(stickerFunction);
        }
    }
}
