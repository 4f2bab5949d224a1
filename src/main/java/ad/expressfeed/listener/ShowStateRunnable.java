/*
 * Closes the interactive layer of the express feed ad held by an InteractiveCloseCallback.
 * shakeDisabled is set first, so ShakeListener ignores later shakes. Shake is then unregistered
 * from the template, and the overlay and hint are hidden. An ad in INTERACTIVE state returns to
 * VIDEO when materialType is 2, resuming playback if resumeVideoPending is set, and to IMAGE
 * otherwise. Errors are reported with code 029.
 */
package ad.expressfeed.listener;

import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import app.report.ErrorReporter;
import app.common.TextFormatUtils;

public final class ShowStateRunnable implements Runnable {
    public final NMExpressFeedAdImpl.InteractiveCloseCallback owner;

    @Override
    public final void run() {
        try {
            this.owner.adImpl.shakeDisabled = true;
            if (this.owner.adImpl.template != null) {
                this.owner.adImpl.template.unregisterShake();
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so only a shown view is changed,
            // and hiding it also frees its layout space.
            if (this.owner.adImpl.interactiveOverlay != null && this.owner.adImpl.interactiveOverlay.getVisibility() == 0) {
                this.owner.adImpl.interactiveOverlay.setVisibility(8);
            }
            if (this.owner.adImpl.interactiveHint != null && this.owner.adImpl.interactiveHint.getVisibility() == 0) {
                this.owner.adImpl.interactiveHint.setVisibility(8);
            }
            // Any other state is left as it is; for example, FINISH stays FINISH.
            if (this.owner.adImpl.showingState == NMExpressFeedAdImpl.SHOWING_STATE.INTERACTIVE) {
                if (this.owner.adImpl.materialType == 2) {
                    this.owner.adImpl.showingState = NMExpressFeedAdImpl.SHOWING_STATE.VIDEO;
                    if (this.owner.adImpl.resumeVideoPending) {
                        this.owner.adImpl.resumeVideo();
                    }
                } else {
                    this.owner.adImpl.showingState = NMExpressFeedAdImpl.SHOWING_STATE.IMAGE;
                }
            }
        } catch (Exception e) {
            TextFormatUtils.reportMessage(e, new StringBuilder("NMExpressFeedAdImpl 029: "), new ErrorReporter(), "004", e);
        }

    }

    public ShowStateRunnable(NMExpressFeedAdImpl.InteractiveCloseCallback owner) {
        this.owner = owner;
    }
}
