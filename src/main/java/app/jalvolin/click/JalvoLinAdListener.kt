/*
 * Ad listener for the result screen that turns the end of an ad into the aging result, using the
 * template age, template id and the scene and style indexes captured at construction. Both a
 * failed load and a closed ad lead to the same generation call. An ad error is only logged and
 * does not start generation.
 */
package app.jalvolin.click

import android.view.View
import app.ad.cache.AdListener
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceTemplatesDTO
import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity

class JalvoLinAdListener(
    private val activity: JalvoLinResultActivity,
    private val dto: FuseFaceTemplatesDTO,
    private val sceneIndex: Int,
    private val styleIndex: Int
) : AdListener {
    override fun onAdLoadStarted(s: String) {
        CommonUtils.onAdClosed(this, s)
    }

    override fun onAdLoaded() {}

    override fun onAdRewarded(s: String?) {
        CommonUtils.onAdClicked(this, s)
    }

    override fun onAdFailed(adId: String, adPlatformId: Int, msg: String) {
        CommonUtils.onAdEvent(this, adId, msg)
        // A failed load still produces the result, so the user is not left without one.
        activity.generateAgingResult(
            dto.age,
            dto.templateId,
            sceneIndex,
            styleIndex
        )
    }

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdError(errorCode: Int, errorMsg: String) {
        CommonUtils.onEvent(this, errorMsg)
    }

    override fun onAdClosed() {
        // Same arguments as the failure path, so the result does not depend on how the ad ended.
        activity.generateAgingResult(
            dto.age,
            dto.templateId,
            sceneIndex,
            styleIndex
        )
    }

    override fun onAdDislikeClicked(reason: View?) {}
}
