package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.usage.GifDownloader;

import java.io.File;
import java.util.HashMap;

/**
 * Records how the GIF of picture index ended in its state entry: key 2 becomes "success" (key 3
 * the file's path) or "fail". Without a state entry nothing is recorded.
 */
public final class IndexedGifDownloadListener implements GifDownloader.Listener {
    public final NMExpressFeedAdImpl ad;
    public final int index;
    public final HashMap<Integer, String> gifState;
    public final String filename;

    public IndexedGifDownloadListener(NMExpressFeedAdImpl ad, int index, HashMap<Integer, String> gifState, String filename) {
        this.ad = ad;
        this.index = index;
        this.gifState = gifState;
        this.filename = filename;
    }

    @Override
    public final void onDownloaded(File file) {
        if (gifState != null) {
            gifState.put(2, "success");
            gifState.put(3, file.getAbsolutePath());
        }
    }

    @Override
    public final void onFailed(String message) {
        if (gifState != null) {
            gifState.put(2, "fail");
        }
    }
}
