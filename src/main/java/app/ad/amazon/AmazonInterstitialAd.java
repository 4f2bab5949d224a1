/*
 * Amazon interstitial loader behind MoPubInterstitialLoader. It sends one Amazon bid request sized
 * as an interstitial, with the bean's tab ID as the slot ID. The MoPubInterstitial argument is not
 * used, and the success and failure callbacks have empty bodies.
 */
package app.ad.amazon;

import android.content.Context;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.mopub.mobileads.MoPubInterstitial;

import app.ad.monet.MoPubInterstitialLoader;

public class AmazonInterstitialAd extends AmazonAdBase implements MoPubInterstitialLoader {
    public AmazonInterstitialAd(Context context, BaseModuleDataItemBean bean) {
        super(context, bean);
    }

    @Override
    public void loadInterstitial(MoPubInterstitial interstitial) {
        DTBAdRequest request = new DTBAdRequest();
        // Unlike the banner loader, no ad-type check is made; the interstitial size is always set.
        request.setSizes(new DTBAdSize.DTBInterstitialAdSize(this.fbTabId));
        request.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(AdError error) {
            }

            @Override
            public void onSuccess(DTBAdResponse response) {
            }
        });
    }
}
