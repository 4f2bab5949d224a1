/* Stand-in for the AppLovin MAX ad SDK (com.applovin.mediation): loads without network and reports through the registered listeners on the main looper. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
