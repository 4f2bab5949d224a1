/*
 * Countdown for the first loading screen of the intro flow that advances it once the time runs
 * out.
 */
package talmeren.intro.listener

import android.os.CountDownTimer
import app.abtest.config.PageConfig
import d.m.a.h.p.i.intro.IntroNavigator
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing8Loading1Activity
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep

/**
 * The interval is 1000 ms, so a time of 3000 finishes after about three seconds.
 */
class PortraitLoadingCountdown(private val activity: PortraitZeroShotMixing8Loading1Activity, time: Long) :
    CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Chooses the first subscribe step when this check is true, otherwise the activity's next
        // step.
        if (PageConfig.isSubLocation()) {
            IntroNavigator.navigateNext(activity, PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1, true)
        } else {
            IntroNavigator.navigateNext(
                activity,
                PortraitZeroShotMixing8Loading1Activity.nextStep,
                true
            )
        }

        // Both branches end by finishing this screen.
        activity.finish()
    }
}
