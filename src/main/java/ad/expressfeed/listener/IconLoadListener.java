/*
 * Stores the icon bitmap an ImageLoader delivers on the express feed ad it was built for, or
 * reports a failed icon load through TextFormatUtils under type "004".
 */
package ad.expressfeed.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.loader.ImageLoader;
import app.common.TextFormatUtils;

/** Keeps the loaded icon on the ad; a failed load is reported with code 010. */
public final class IconLoadListener implements ImageLoader.Listener {
    public final NMExpressFeedAdImpl ad;
    public final Context context;

    public IconLoadListener(NMExpressFeedAdImpl ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        this.ad.iconBitmap = bitmap;
    }

    @Override
    public final void onFailed(String message) {
        // Example: a failure with "timeout" reports "NMExpressFeedAdImpl 010: timeout", and
        // iconBitmap is left as it was.
        TextFormatUtils.reportException("004", "NMExpressFeedAdImpl 010: " + message, null);
    }
}
