/*
 * Serves as the ImageLoader listener for one picture of a multi-image express feed ad; each
 * instance carries its own index, so each bitmap lands in imageBitmaps under its own key.
 */
package ad.expressfeed.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.loader.ImageLoader;
import app.common.TextFormatUtils;

/** Keeps the loaded picture on the ad under its index; a failed load is reported with code 011. */
public final class MultiImageLoadListener implements ImageLoader.Listener {
    public final NMExpressFeedAdImpl ad;
    public final int index;
    public final Context context;

    public MultiImageLoadListener(NMExpressFeedAdImpl ad, int index, Context context) {
        this.ad = ad;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // A second load for the same index replaces the bitmap stored under that key.
        this.ad.imageBitmaps.put(index, bitmap);
    }

    @Override
    public final void onFailed(String message) {
        // Example: index 2 failing with "timeout" reports "NMExpressFeedAdImpl 011: image 2:
        // timeout"; nothing is put for that index here.
        TextFormatUtils.reportException("004", "NMExpressFeedAdImpl 011: image " + index + ": " + message, null);
    }
}
