package ads.interstitial;

import android.content.Context;

/**
 * The host an ad proxy reports to (share page, face analyze): it is told when the ad shows, hides
 * or is released, and shows or hides its own loading state while the ad loads.
 */
public interface AdSlot2 {
    void release();

    void show();

    void hide();

    Context getContext();

    void setVisible(boolean visible);
}
