/*
 * On click, shows the activity's interstitial ad with a ResultStartNormalAction that carries both
 * the item id given at construction and the activity, so each listener instance is tied to one
 * item.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoDorriTixActivity;
import com.cs.bd.jaltanor.func.demo.ui.ResultStartNormalAction;

import ads.interstitial.InterstitialPreloader;

/**
 * 选择动物2时点击时的监听器
 */
public final class DorriTixPick2Listener implements View.OnClickListener {
    public final DemoDorriTixActivity activity;
    /**
     * Id of the item this listener was made for. It is a boxed Long, so it may be null, and it is
     * passed to the action as it is.
     */
    public final Long itemId;

    @Override
    public final void onClick(View view) {
        DemoDorriTixActivity activity = this.activity;
        Long selectedId = this.itemId;
        int defaultIndex = DemoDorriTixActivity.DEFAULT_INDEX;
        // getInterstitialAd's result is cast to InterstitialPreloader before show, so any other
        // type would throw ClassCastException.
        ResultStartNormalAction callback = new ResultStartNormalAction(selectedId, activity);
        ((InterstitialPreloader) activity.getInterstitialAd()).show(activity, callback);
    }

    public DorriTixPick2Listener(DemoDorriTixActivity activity, Long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }
}
