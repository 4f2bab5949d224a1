/*
 * Treats a tap as a user click on the express feed ad and notifies event 1 only when handleClick
 * accepts it.
 */
package ad.expressfeed.listener;

import android.view.View;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

public final class UserClickListener implements View.OnClickListener {
    public final NMExpressFeedAdImpl ad;

    @Override
    public final void onClick(View view) {
        if (this.ad.handleClick("user", false)) {
            this.ad.notifyAdEvent(1);
        }

    }

    public UserClickListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
