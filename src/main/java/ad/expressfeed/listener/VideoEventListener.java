/*
 * Gives the video controller a ReplayListener bound to one express feed ad; the class only stores
 * that ad.
 */
package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;
import com.alliance.ssp.ad.video.VideoController;

public final class VideoEventListener implements VideoController.ReplayListener {
    public final NMExpressFeedAdImpl ad;

    public VideoEventListener(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
