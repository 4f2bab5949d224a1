/*
 * Relays download progress to the ad's shake view and finishes the download at 100. Values outside
 * 1 to 100 are ignored. For values in range, the progress callback, which must be a
 * ShakeProgressBridge because of the cast, gets update(1, percent). Exactly 100 also calls
 * onDownloadFinished once that update is done.
 */
package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.loader.FileDownloader;
import ad.shake.ShakeProgressBridge;
import ad.shake.ShakeView;

public final class VideoProgressListener implements FileDownloader.ProgressListener {
    public final NMExpressFeedAdImpl ad;

    public final void onProgress(int percent) {
        if (percent > 0 && percent <= 100) {
            ShakeView.ProgressCallback progressCallback = this.ad.progressCallback;
            if (progressCallback != null) {
                ((ShakeProgressBridge) progressCallback).host.update(1, percent);
            }
            if (percent == 100) {
                this.ad.onDownloadFinished();
            }
        }
    }

    public VideoProgressListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
