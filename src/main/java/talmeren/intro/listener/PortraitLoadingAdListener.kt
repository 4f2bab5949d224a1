/*
 * Ad listener for the second loading screen; once the ad fails or is closed it moves the intro
 * flow to the activity's next step and finishes this screen. The other events either do nothing or
 * pass to the interface's own handling.
 */
package talmeren.intro.listener

import android.view.View
import app.ad.cache.AdListener
import app.alliance.usage.CommonUtils
import d.m.a.h.p.i.intro.IntroNavigator
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing12Loading2Activity

class PortraitLoadingAdListener(private val activity: PortraitZeroShotMixing12Loading2Activity) : AdListener {
    override fun onAdLoadStarted(s: String) {
        super.onAdLoadStarted(s)
    }

    override fun onAdLoaded() {}

    override fun onAdRewarded(s: String?) {
        super.onAdRewarded(s)
    }

    override fun onAdFailed(adId: String, adPlatformId: Int, msg: String) {
        super.onAdFailed(adId, adPlatformId, msg)
        // A failed load still advances the flow, so the user is not stuck on loading.
        IntroNavigator.navigateNext(activity, PortraitZeroShotMixing12Loading2Activity.nextStep, true)
        activity.finish()
    }

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdError(errorCode: Int, errorMsg: String) {
        super.onAdError(errorCode, errorMsg)
    }

    override fun onAdClosed() {
        // Same move as the failure path.
        IntroNavigator.navigateNext(activity, PortraitZeroShotMixing12Loading2Activity.nextStep, true)
        activity.finish()
    }

    override fun onAdDislikeClicked(reason: View?) {}
}
