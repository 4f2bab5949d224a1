package ad.interstitial;

import android.view.View;

/** A tap on the close button closes the ad's dialog, which ends the ad. */
public final class CloseClickListener implements View.OnClickListener {
    public final InterstitialAdCore core;

    public CloseClickListener(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public void onClick(View view) {
        if (core.dialog != null && core.dialog.isShowing()) {
            core.dialog.dismiss();
        }
    }
}
