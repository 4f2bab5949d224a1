/*
 * Handles taps on the ad view. With interactionType 0, the tap is recorded as a "user" click and
 * event 1 is notified only if handleClick accepts it. Otherwise only clickAreaType 1 reacts. It
 * notifies event 5 when a secondary action exists, then event 1, without calling handleClick. Any
 * other click area type ignores the tap.
 */
package ad.expressfeed.listener;

import android.view.View;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

public final class ExpressClickListener implements View.OnClickListener {
    public final NMExpressFeedAdImpl ad;

    @Override
    public final void onClick(View view) {
        if (this.ad.interactionType == 0) {
            this.ad.clickSource = "user";
            if (this.ad.handleClick("user", false)) {
                this.ad.notifyAdEvent(1);
            }
        } else if (this.ad.clickAreaType == 1) {
            if (this.ad.hasSecondaryAction()) {
                this.ad.notifyAdEvent(5);
            }

            this.ad.notifyAdEvent(1);
        }

    }

    public ExpressClickListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
