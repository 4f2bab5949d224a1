/*
 * Places an ad into a pending list position of AlbumListAdapter and ignores the value it receives.
 * It takes a position from a slot of the adapter's recentPositions array, registers a new ad
 * container for that position in adContainers, and has the adapter's InfoFlowAd display into it.
 * It then redraws that row and starts the next load with loadAd().
 */
package app.album.adapter.listener;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.ad.AdManager;
import com.cs.bd.jaltanor.func.album.adapter.AlbumListAdapter;

import ads.interstitial.InfoFlowAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AdLoadObserver implements Observer {
    public final AlbumListAdapter adapter;

    public AdLoadObserver(AlbumListAdapter albumListAdapter) {
        this.adapter = albumListAdapter;
    }

    @Override
    public final void onChanged(Object o2) {
        final AlbumListAdapter albumListAdapter = this.adapter;
        kotlin.Unit value = (kotlin.Unit) o2;
        FrameLayout.LayoutParams layoutParams = AlbumListAdapter.emptyLayoutParams;
        Intrinsics.checkNotNullParameter(albumListAdapter, "this$0");
        // No ad is placed while one is loading, while the top button is shown, or when ads are
        // disabled.
        if (albumListAdapter.adLoading || albumListAdapter.showTopButton || !albumListAdapter.adsEnabled) {
            return;
        }
        Integer[] numArr = albumListAdapter.recentPositions;
        Integer num = numArr[1];
        // Slot 1 takes priority over slot 0. With {4, 9}, position 9 is used and
        // recordPosition(null) is called, leaving 4. With {4, null}, position 4 is used and slot 0
        // is set to null. When both slots are null, nothing happens.
        if (num != null) {
            albumListAdapter.recordPosition(null);
        } else {
            num = numArr[0];
            if (num != null) {
                numArr[0] = null;
            }
        }
        if (num != null) {
            int intValue = num.intValue();
            AlbumListAdapter.InfoFlowAdContainer infoFlowAdContainer = new AlbumListAdapter.InfoFlowAdContainer(albumListAdapter.getContext(), null, 0);
            albumListAdapter.adContainers.put(intValue, infoFlowAdContainer);
            InfoFlowAd infoFlowAd = albumListAdapter.adLoader;
            Context context = albumListAdapter.getContext();
            Objects.requireNonNull(infoFlowAd);
            Intrinsics.checkNotNullParameter(context, "context");
            AdManager adManager = infoFlowAd.adManager;
            // The AdManager is created on first use and stored on the loader, so later placements
            // reuse it.
            if (adManager == null) {
                adManager = new AdManager();
                infoFlowAd.adManager = adManager;
            }
            adManager.displayAd(context, infoFlowAd.adUnitId, infoFlowAdContainer);
            albumListAdapter.notifyItemChanged(intValue);
            albumListAdapter.adLoaded = false;
            albumListAdapter.loadAd();
        }
    }
}
