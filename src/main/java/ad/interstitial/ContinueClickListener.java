package ad.interstitial;

import android.view.View;

/** A tap on the ad itself (click mode 0): the ad's click. */
public final class ContinueClickListener implements View.OnClickListener {
    public final InterstitialAdCore core;

    public ContinueClickListener(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public void onClick(View view) {
        new FinishRunnable(core).run();
    }
}
