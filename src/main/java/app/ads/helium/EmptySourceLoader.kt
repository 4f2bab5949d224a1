package app.ads.helium

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import java.util.Objects

class EmptySourceLoader : AdLoadExecutor {

    /**
     * Only a non-Activity context reaches the listener, as failure code -1.
     */
    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            adSrcCfg.getAdId()
            // loading always ends here with a NullPointerException
            Objects.requireNonNull(adSrcCfg.slot)
            throw NullPointerException()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

}
