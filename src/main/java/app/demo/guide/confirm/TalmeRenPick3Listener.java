/*
 * On click, shows the activity's interstitial ad and passes it a ResultDemoAlbumAction for the
 * same activity, so the album step goes through the ad's callback.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity;
import com.cs.bd.jaltanor.func.demo.ui.ResultDemoAlbumAction;

import ads.interstitial.InterstitialPreloader;

/**
 * 第3个选项点击时的监听器
 */
public final class TalmeRenPick3Listener implements View.OnClickListener {
    public final DemoTalmeRenActivity activity;

    @Override
    public final void onClick(View view) {
        DemoTalmeRenActivity activity = this.activity;
        int zero = DemoTalmeRenActivity.ZERO;
        // getInterstitialAd's result is cast to InterstitialPreloader before show, so any other
        // type would throw ClassCastException.
        ResultDemoAlbumAction callback = new ResultDemoAlbumAction(activity);
        ((InterstitialPreloader) activity.getInterstitialAd()).show(activity, callback);
    }

    public TalmeRenPick3Listener(DemoTalmeRenActivity activity) {
        this.activity = activity;
    }
}
