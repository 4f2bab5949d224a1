/*
 * Turns a detected shake into an ad interaction, at most once while the ad's interacted flag stays
 * set.
 */
package ad.shake;

import app.alliance.usage.AppConfig2;
import ad.interstitial.AdHolderListener;
import ad.interstitial.InterstitialAdCore;
import com.alliance.ssp.ad.utils.ShakeDetector;

public final class ShakeDetectorListener implements ShakeDetector.OnShakeListener {
    public final ShakeDecorator sD;

    public ShakeDetectorListener(ShakeDecorator shakeDecorator) {
        this.sD = shakeDecorator;
    }

    @Override
    public final void onShake() {
        InterstitialAdCore interstitialAdCore = ((AdHolderListener) this.sD.controller).ad;
        if (!interstitialAdCore.interacted) {
            String str = AppConfig2.TAG;
            // The flag is set before canInteract so that repeated shake events skip this block; it
            // is cleared when the interaction is refused, so a later shake can try again.
            interstitialAdCore.interacted = true;
            if (interstitialAdCore.canInteract("shake")) {
                interstitialAdCore.onInteract();
            } else {
                interstitialAdCore.interacted = false;
            }
        }
    }
}
