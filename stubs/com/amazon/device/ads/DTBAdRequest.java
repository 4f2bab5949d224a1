/* Stand-in for the Amazon Publisher Services ad SDK (com.amazon.device.ads): answers bid requests locally on the main looper, no network. */
package com.amazon.device.ads;

import adstandin.AdStandIn;

/** A bid request: loadAd answers success for the sizes asked, or failure when none were set. */
public class DTBAdRequest {
    private DTBAdSize[] sizes;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(final DTBAdCallback callback) {
        final DTBAdSize[] asked = sizes;
        AdStandIn.post(() -> {
            if (asked == null || asked.length == 0) {
                callback.onFailure(new AdError(3, "no ad size set"));
            } else {
                callback.onSuccess(new DTBAdResponse(asked));
            }
        });
    }
}
