/*
 * Maps action codes from the shake view onto the express feed ad. Every call first notifies event
 * 1. Codes 1 and 5 run a user click with the given isForceReport flag and notify event 1 again
 * only if handleClick accepts it. Codes 2 and 3 run the alternate or extra action, report a click
 * with the ad's clickExtra and send the same code back to shakeView. Code 4 runs
 * onDownloadFinished, and any other code does nothing beyond the first notification.
 */
package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.shake.ShakeView;
import app.alliance.usage.AppConfig2;

public final class ExpressActionListener implements ShakeView.ActionListener {
    public final NMExpressFeedAdImpl ad;

    public final void onAction(int type, boolean isForceReport) {
        this.ad.notifyAdEvent(1);

        String tag;
        switch(type) {
            case 1:
                tag = AppConfig2.TAG;
                if (this.ad.handleClick("user", isForceReport)) {
                    this.ad.notifyAdEvent(1);
                }
                break;
            case 2:
                tag = AppConfig2.TAG;
                this.ad.handleAlternateAction();
                this.ad.reportClick("", "", this.ad.clickExtra);
                this.ad.shakeView.triggerAction(2, null);
                break;
            case 3:
                tag = AppConfig2.TAG;
                this.ad.handleExtraAction();
                this.ad.reportClick("", "", this.ad.clickExtra);
                this.ad.shakeView.triggerAction(3, null);
                break;
            case 4:
                tag = AppConfig2.TAG;
                this.ad.onDownloadFinished();
                break;
            case 5:
                tag = AppConfig2.TAG;
                if (this.ad.handleClick("user", isForceReport)) {
                    this.ad.notifyAdEvent(1);
                }
        }

    }

    public ExpressActionListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
