/* Stand-in for the Alliance SSP ad SDK's splash ad implementation (com.alliance.ssp.ad.impl.splash): the playback state the copied download-dialog task pauses. */
package com.alliance.ssp.ad.impl.splash;

import ad.shake.ShakeView;
import marker.MarkerInterface;

public class NMSplashAdImpl {
    /** Play states: 1 preparing, 2 playing, 3 paused. */
    public int playState;
    public boolean downloadDialogShown;
    public boolean paused;
    public ShakeView shakeView;

    public void pausePlayback() {
        playState = 3;
    }

    /** Passed to the download-dialog task so it can pause this splash while the dialog is up. */
    public static class DownloadDialogCallback implements MarkerInterface {
        public final NMSplashAdImpl splashAd;

        public DownloadDialogCallback(NMSplashAdImpl splashAd) {
            this.splashAd = splashAd;
        }
    }
}
