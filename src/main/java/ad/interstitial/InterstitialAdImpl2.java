/*
 * Wraps a loaded interstitial: it holds the ad's bitmap and the InterstitialAdCore that displays
 * it, and implements the SAInterstitialAd listener setters and teardown. destroy() frees both and
 * drops the references, so the object cannot show anything afterwards.
 */
package ad.interstitial;

import android.graphics.Bitmap;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener;

import ad.load.callback.AbstractAllianceAd;

public final class InterstitialAdImpl2 extends AbstractAllianceAd
        implements SAInterstitialAd {

    /**
     * Static, so every instance shares this one monitor; only the interaction-listener setter
     * synchronizes on it.
     */
    public static final Object LOCK = new Object();


    public SAInterstitialAdInteractionListener interactionListener = null;

    public SAInterstitialAdVideoListener videoListener;


    public Bitmap bitmap = null;

    public InterstitialAdCore adImpl = null;



    public InterstitialAdImpl2(Bitmap bitmap, InterstitialAdCore adImpl) {
        this.bitmap = bitmap;
        this.adImpl = adImpl;
    }

    @Override
    public final void destroy() {
        // Checking isRecycled avoids recycling twice, and nulling the field lets a second
        // destroy() skip this block.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // The core is released, stripped of its views and listeners, then dropped, so repeated
        // destroy() calls do nothing here.
        if (adImpl != null) {
            adImpl.release();
            adImpl.clearViews();
            adImpl.clearListeners();
            adImpl = null;
        }
    }


    @Override
    public void setInterstitialAdInteractionListener(
            SAInterstitialAdInteractionListener listener) {
        synchronized (LOCK) {
            this.interactionListener = listener;
        }
    }

    @Override
    public void setInterstitialAdVideoListener(
            SAInterstitialAdVideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public final String resolvePlatformType() {
        String p = "1";
        return p;
    }


}
