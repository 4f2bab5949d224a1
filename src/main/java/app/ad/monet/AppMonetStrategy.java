/*
 * Banner loader that runs an AppMonet bid before the MoPub load. Each loadBanner call initialises
 * AppMonet with the stored app ID and adds bids to the view with a 15000 ms timeout. It then loads
 * the ad on the view the callback hands back.
 */
package app.ad.monet;

import android.content.Context;
import android.webkit.ValueCallback;

import com.monet.bidder.AppMonet;
import com.monet.bidder.AppMonetConfiguration;
import com.mopub.mobileads.MoPubView;

import app.debug.DebugConfig;

public class AppMonetStrategy implements MoPubBannerLoader {
    public final String appId;
    public final Context context;

    public AppMonetStrategy(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void loadBanner(final MoPubView view) {
        DebugConfig.log("adsdk_appmonet", "NormalAppMonetStrategy", "loadAppMonet");
        // Initialisation runs on every loadBanner call, not once per instance, with AppMonet's
        // banner listener disabled.
        AppMonet.init(this.context, (new AppMonetConfiguration.Builder()).disableBannerListener(true).applicationId(this.appId).build());
        AppMonet.addBids(view, 15000, new ValueCallback<MoPubView>() {
            @Override
            public void onReceiveValue(MoPubView bidView) {
                bidView.loadAd();
            }
        });
    }
}
