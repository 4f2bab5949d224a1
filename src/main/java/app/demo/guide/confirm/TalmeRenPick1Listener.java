/*
 * On click, shows the activity's interstitial ad and passes it a ResultFinishAction for the same
 * activity, so the finishing step goes through the ad's callback.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity;
import com.cs.bd.jaltanor.func.demo.ui.ResultFinishAction;

import ads.interstitial.InterstitialPreloader;

/**
 * 第1个选项点击时的监听器
 */
public final class TalmeRenPick1Listener implements View.OnClickListener {
    public final DemoTalmeRenActivity activity;

    @Override
    public final void onClick(View view) {
        DemoTalmeRenActivity activity = this.activity;
        int zero = DemoTalmeRenActivity.ZERO;
        // getInterstitialAd's result is cast to InterstitialPreloader before show, so any other
        // type would throw ClassCastException.
        ResultFinishAction callback = new ResultFinishAction(activity);
        ((InterstitialPreloader) activity.getInterstitialAd()).show(activity, callback);
    }

    public TalmeRenPick1Listener(DemoTalmeRenActivity activity) {
        this.activity = activity;
    }
}
