/* Stand-in for the MoPub ad SDK (com.mopub): loads without network; a loaded banner shows the plain "Ad" box and reports an impression to the ImpressionsEmitter listeners when it is on screen. */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import adstandin.AdStandIn;

public class MoPubView extends FrameLayout {
    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            removeAllViews();
            View view = AdStandIn.adView(getContext());
            AdStandIn.onFirstAttach(view, () -> ImpressionsEmitter.send(adUnitId,
                    new ImpressionData(adUnitId, AdStandIn.ECPM / 100000.0)));
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }
}
