package ad.interstitial;

import android.view.View;

/** A tap on the download button: the ad's click, which starts the app download or opens the page. */
public final class DownloadClickListener implements View.OnClickListener {
    public final InterstitialAdCore core;

    public DownloadClickListener(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public void onClick(View view) {
        if (core.canInteract("download")) {
            core.onInteract();
        }
    }
}
