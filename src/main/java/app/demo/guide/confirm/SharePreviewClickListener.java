/*
 * On click, shows the share screen's interstitial ad with a ShareResultExitAction for the same
 * activity, so the exit step goes through the ad's callback.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoShareActivity;
import com.cs.bd.jaltanor.func.demo.ui.ShareResultExitAction;

import ads.interstitial.InterstitialPreloader;

/**
 * 分享页点击时的监听器
 */
public final class SharePreviewClickListener implements View.OnClickListener {
    public final DemoShareActivity activity;

    @Override
    public final void onClick(View view) {
        DemoShareActivity activity = this.activity;
        int defaultFlag = DemoShareActivity.DEFAULT_FLAG;
        // The ad is read through interstitialAdLazy.getValue() rather than a getter. It is then
        // cast to InterstitialPreloader, so any other type would throw ClassCastException.
        ShareResultExitAction callback = new ShareResultExitAction(activity);
        ((InterstitialPreloader) activity.interstitialAdLazy.getValue()).show(activity, callback);
    }

    public SharePreviewClickListener(DemoShareActivity activity) {
        this.activity = activity;
    }
}
