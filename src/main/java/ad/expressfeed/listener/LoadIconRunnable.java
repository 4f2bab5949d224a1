/*
 * Starts loading the ad's icon URL through the shared ImageLoader, and an IconLoadListener built
 * with this ad and context receives the result. Exceptions thrown while starting the load are
 * reported with code 009 and do not escape the runnable.
 */
package ad.expressfeed.listener;

import android.content.Context;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import app.report.ErrorReporter;
import ad.loader.ImageLoader;
import app.alliance.usage.AppConfig2;
import app.common.TextFormatUtils;

public final class LoadIconRunnable implements Runnable {
    public final NMExpressFeedAdImpl ad;
    public final Context context;

    @Override
    public final void run() {
        String tag = AppConfig2.TAG;

        try {
            ImageLoader.getInstance().load(this.ad.adData.getIconurl(), new IconLoadListener(this.ad, context));
        } catch (Exception e) {
            TextFormatUtils.reportMessage(e, new StringBuilder("NMExpressFeedAdImpl 009: "), new ErrorReporter(), "004", e);
        }

    }

    public LoadIconRunnable(NMExpressFeedAdImpl ad, Context context) {
        this.ad = ad;
        this.context = context;
    }
}
