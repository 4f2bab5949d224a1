/*
 * Amazon banner loader behind MoPubBannerLoader. It picks a 320x50 or 300x250 slot size from the
 * ad bean's type, uses the bean's tab ID as the slot ID, and sends an Amazon bid request. The
 * MoPubView argument is not touched, and both result callbacks have empty bodies.
 */
package app.ad.amazon;

import android.content.Context;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.mopub.mobileads.MoPubView;

import app.ad.monet.MoPubBannerLoader;

public class AmazonBannerAd extends AmazonAdBase implements MoPubBannerLoader {
    public AmazonBannerAd(Context context, BaseModuleDataItemBean bean) {
        super(context, bean);
    }

    @Override
    public void loadBanner(MoPubView view) {
        DTBAdRequest request = new DTBAdRequest();
        // The 320x50 check runs first. A bean matching neither type leaves the request with no
        // size set.
        if (BaseModuleDataItemBean.isBannerAd(adBean)) {
            request.setSizes(new DTBAdSize(320, 50, fbTabId));
        } else if (BaseModuleDataItemBean.isBannerAd300_250(adBean)) {
            request.setSizes(new DTBAdSize(300, 250, fbTabId));
        }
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
