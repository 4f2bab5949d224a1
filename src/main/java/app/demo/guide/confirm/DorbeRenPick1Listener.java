/*
 * On click, shows the activity's interstitial ad and hands it a ResultCloseAction bound to the
 * same activity, so the follow-up step goes through the ad's callback instead of running in the
 * listener.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity;
import com.cs.bd.jaltanor.func.demo.ui.ResultCloseAction;

import ads.interstitial.InterstitialPreloader;

/**
 * 选择人脸1时点击时的监听器
 */
public final class DorbeRenPick1Listener implements View.OnClickListener {
    /**
     * Activity that supplies the ad and receives the action.
     */
    public final DemoDorbeRenActivity activity;

    @Override
    public final void onClick(View view) {
        DemoDorbeRenActivity activity = this.activity;
        DemoDorbeRenActivity.Companion companion = DemoDorbeRenActivity.Companion;
        // getInterstitialAd's result is cast to InterstitialPreloader, so any other type would
        // throw ClassCastException.
        ResultCloseAction callback = new ResultCloseAction(activity);
        ((InterstitialPreloader) activity.getInterstitialAd()).show(activity, callback);
    }

    public DorbeRenPick1Listener(DemoDorbeRenActivity activity) {
        this.activity = activity;
    }
}
