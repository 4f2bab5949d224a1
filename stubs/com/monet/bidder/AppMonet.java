/* Stand-in for the AppMonet bidding SDK (com.monet.bidder): no bids are fetched; addBids hands the view back at once. */
package com.monet.bidder;

import android.content.Context;
import android.webkit.ValueCallback;

import com.mopub.mobileads.MoPubView;

import adstandin.AdStandIn;

public final class AppMonet {
    private static volatile AppMonetConfiguration configuration;

    private AppMonet() {
    }

    public static void init(Context context, AppMonetConfiguration config) {
        configuration = config;
    }

    public static void addBids(final MoPubView view, int timeout, final ValueCallback<MoPubView> callback) {
        AdStandIn.post(() -> callback.onReceiveValue(view));
    }
}
