/*
 * Turns a detected shake into a click on the express feed ad. This happens only while shake is
 * enabled, no shake click is pending or done, the ad is in SHOWING state and it is visible.
 * shakeTriggered is set before handleClick and cleared if handleClick refuses. A refused shake can
 * therefore fire again, while an accepted one fires only once.
 */
package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import ad.shake.ShakeView;
import app.alliance.usage.AppConfig2;

public final class ShakeListener implements ShakeView.ShakeCallback {
    public final NMExpressFeedAdImpl ad;

    @Override
    public final void onShake()  {
        if (!this.ad.shakeDisabled) {
            if (!this.ad.shakeTriggered && this.ad.expressState == NMExpressFeedAdImpl.EXPRESS_STATE.SHOWING && this.ad.isAdVisible()) {
                this.ad.shakeTriggered = true;
                String tag = AppConfig2.TAG;
                if (this.ad.handleClick("shake", false)) {
                    this.ad.notifyAdEvent(1);
                } else {
                    this.ad.shakeTriggered = false;
                }
            }

        }
    }

    public ShakeListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
