/*
 * Starts loading the ad's extra images, at indexes 1 and 2 of imageUrls, each through ImageLoader
 * with a MultiImageLoadListener that carries its index. A URL ending in ".gif" is also downloaded
 * as a file, after its per-index state is marked. An exception stops the loop and is reported with
 * code 008.
 */
package ad.expressfeed.listener;

import android.content.Context;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import app.report.ErrorReporter;
import ad.loader.ImageLoader;
import app.alliance.usage.AppConfig2;
import ad.usage.GifDownloader;
import app.common.TextFormatUtils;

import java.util.HashMap;
import java.util.UUID;

public final class LoadImagesRunnable implements Runnable {
    public final NMExpressFeedAdImpl ad;
    public final Context context;

    @Override
    public final void run() {
        String tag = AppConfig2.TAG;

        try {
            // the first image is handled elsewhere; load at most two more
            for (int index = 1; index < Math.min(this.ad.imageUrls.size(), 3); ++index) {
                ImageLoader.getInstance().load(this.ad.imageUrls.get(index), new MultiImageLoadListener(this.ad, index, context));
                if (this.ad.imageUrls.get(index).endsWith(".gif")) {
                    // A random UUID without dashes, a fixed suffix and the index give each
                    // download its own name. For index 2 the name ends in "aaaccc2".
                    String filename = UUID.randomUUID().toString().replace("-", "") + "aaaccc" + index;
                    HashMap<Integer, String> gifState = this.ad.gifStates.get(index);
                    // When no state map exists for this index, the download still starts and its
                    // listener gets null.
                    if (gifState != null) {
                        gifState.put(1, "true");
                        gifState.put(2, "download");
                    }
                    GifDownloader.getInstance().download(context, this.ad.imageUrls.get(index), filename, new IndexedGifDownloadListener(this.ad, index, gifState, filename));
                }
            }
        } catch (Exception e) {
            TextFormatUtils.reportMessage(e, new StringBuilder("NMExpressFeedAdImpl 008: "), new ErrorReporter(), "004", e);
        }

    }

    public LoadImagesRunnable(NMExpressFeedAdImpl ad, Context context) {
        this.ad = ad;
        this.context = context;
    }
}
