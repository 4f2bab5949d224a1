package ads.interstitial;

import android.content.Context;

/**
 * The page an ad proxy works for: its context, a loading state shown while the ad loads
 * (setVisible), and release / show / hide of the page once the ad is done.
 */
public interface AdSlot2 {

    Context getContext();

    void setVisible(boolean visible);

    void release();

    void show();

    void hide();
}
