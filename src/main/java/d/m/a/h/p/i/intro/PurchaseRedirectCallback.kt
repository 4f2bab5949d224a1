/*
 * Listener for the scene 24 purchase page launched from step 11. On onOpen the flow jumps to step
 * 12, and on onClose it moves on to the step after 11 in IntroNavigator.enabledSteps.
 */
package d.m.a.h.p.i.intro

import android.content.Context
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep

/**
 * 订阅页2的回调，根据结果决定后续导航。
 */
class PurchaseRedirectCallback(val context: Context) : CombinedListener {
    override fun onStateChanged(newState: Int) {
        super.onStateChanged(newState)
    }

    override fun onOpen() {
        super.onOpen()
        // 跳转到生成加载2页面
        IntroNavigator.navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_12_LOADING2)
    }

    override fun onClose() {
        super.onClose()
        // 从订阅页2导向下一步骤
        IntroNavigator.navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2, true)
    }

    override fun onReset() {
        super.onReset()
    }
}
