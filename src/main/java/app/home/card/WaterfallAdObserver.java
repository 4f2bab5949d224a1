/*
 * When notified, places one info-flow ad into the waterfall list. It picks a slot position,
 * creates an ad container there, loads the ad into it, refreshes the matching row, then asks the
 * adapter for the next ad. Nothing happens while the adapter is detached or ads are disabled or
 * not enabled.
 */
package app.home.card;

import android.content.Context;

import androidx.lifecycle.Observer;

import ads.interstitial.InfoFlowAd;

import com.cs.bd.jaltanor.ad.AdManager;
import com.cs.bd.jaltanor.func.home.adapter.HomeWaterfallRVAdapter;

public final class WaterfallAdObserver implements Observer {
    public final HomeWaterfallRVAdapter adapter;

    public WaterfallAdObserver(HomeWaterfallRVAdapter homeWaterfallRVAdapter) {
        this.adapter = homeWaterfallRVAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeWaterfallRVAdapter adapter = this.adapter;
        if (!adapter.getDetached() && !adapter.getAdDisabled() && adapter.isAdEnabled()) {
            // The second slot takes precedence over the first one
            Integer[] adPositions = adapter.getAdPositions();
            // If the second slot holds a position, it is used and setPendingAdPosition(null) is
            // called. Otherwise the first slot is taken and emptied. When both are empty, no ad is
            // placed.
            Integer position = adPositions[1];
            if (position != null) {
                adapter.setPendingAdPosition(null);
            } else {
                position = adPositions[0];
                adPositions[0] = null;
            }
            if (position != null) {
                int index = position;
                HomeWaterfallRVAdapter.InfoFlowAdContainer container = new HomeWaterfallRVAdapter.InfoFlowAdContainer(adapter.getContext());
                adapter.getAdContainers().put(index, container);
                InfoFlowAd infoFlowAd = adapter.getInfoFlowAd();
                Context context = adapter.getContext();
                AdManager adManager = infoFlowAd.adManager;
                // The AdManager is created on first use and stored on infoFlowAd, so later ads
                // reuse it.
                if (adManager == null) {
                    adManager = new AdManager();
                    infoFlowAd.adManager = adManager;
                }
                adManager.loadAd(context, infoFlowAd.adParams, container);
                // A header shifts rows by one, so ad index 4 becomes adapter row 5.
                if (adapter.hasHeaderLayout()) {
                    adapter.notifyItemChanged(index + 1);
                } else {
                    adapter.notifyItemChanged(index);
                }
                adapter.setAdPending(false);
                adapter.checkNextAd();
            }
        }
    }
}
