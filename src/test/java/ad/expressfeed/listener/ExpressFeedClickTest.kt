package ad.expressfeed.listener

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener
import com.bytedance.msdk.adapter.alliance.AllianceCustomNativeLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Alliance express-feed ad inside GroMore: a click on the rendered card goes through the SDK's click listener to the mediation wrapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpressFeedClickTest {
    @Test
    fun clickOnRenderedCardReachesMediation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: List<SAExpressFeedAd> = emptyList()
        SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
            .loadSAExpressFeedAd(SAAllianceAdParams(), null, object : SAExpressFeedAdLoadListener {
                override fun onError(code: Int, message: String?) {}
                override fun onExpressFeedAdLoad(ads: List<SAExpressFeedAd>) { loaded = ads }
                override fun onResourceLoad() {}
            })
        shadowOf(Looper.getMainLooper()).idle()

        val nativeAd = AllianceCustomNativeLoader.AllianceCustomNativeAd(loaded.single())
        nativeAd.render()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nativeAd.isRendered)

        nativeAd.expressView!!.performClick()
        assertEquals("click", nativeAd.lastEvent)
    }
}
