package app.ads.helium

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import java.util.Objects

class EmptySourceLoader : AdLoadExecutor {

    /**
     * Every request reaches the listener as failure code -1.
     */
    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            adSrcCfg.getAdId()
            // loading always ends here with a failure reported to the listener
            Objects.requireNonNull(adSrcCfg.slot)
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "No ad source available")
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

}
