/*
 * Runnable that casts the owner's listener to the stream listener and passes loadedAds.get(0), the
 * first ad, as a stream ad.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.stream.SAStreamAd;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;

public final class StreamLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public StreamLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SAStreamAdLoadListener) owner.adLoadListener).onStreamAdLoad((SAStreamAd) owner.loadedAds.get(0));
    }
}
