/*
 * Tests the two HotStartAds checks for the ad shown when the app returns from the background:
 * whether it may show, and whether the spacing since the last one has passed. Before each test the
 * cached A/B source is dropped and an empty answer is applied, so position 2 starts disabled;
 * enablePosition2 applies an answer that switches it on. After each test the saved subscription is
 * removed. canShowHotStartAd is checked against the position switch, the screen name and the
 * subscription, and wasLastAdShownRecently against a time stored in MMKV.
 */
package app.splash.flow

import android.app.Activity
import org.robolectric.RobolectricTestRunner
import app.purchase.subscribe.SubscribeStore
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.teldevex.abtest.AbTestFetcher
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Back from the background, the hot-start ad shows only to non-subscribers, on an enabled position, not too often. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HotStartAdsTest {
    /**
     * A plain Activity taken through setup, used only as the context passed to the check.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Position 2 under infos_1194, marked zr, with entrance_switch set to 1.
     */
    private fun enablePosition2() = AbManagerAb1("""{"datas":{"infos_1194":{"cfgs":[{"cfg_tb_id":1,"cfg_id":1,"cam_sign":"zr",
        "configure":[{"ad_location":"2","entrance_switch":"1"}]}]}}}""")

    /** Without an A/B answer (an earlier test's answer outlives its application). */
    @Before
    fun noAnswer() {
        // The source is nulled, then an answer with empty datas is applied, which leaves position
        // 2 at its default of off.
        AbTestFetcher.cachedSource = null
        AbManagerAb1("""{"datas":{}}""")
    }

    @After
    fun tearDown() = SubscribeStore.saveProduct(null)

    @Test
    fun shownToNonSubscribersOnlyOnEnabledPosition() {
        assertFalse("position off by default", HotStartAds.canShowHotStartAd("Splash(HotStart)", activity, "HomeActivity", 2))
        enablePosition2()
        assertTrue(HotStartAds.canShowHotStartAd("Splash(HotStart)", activity, "HomeActivity", 2))
        // The position is the same and enabled, but a call from the screen named AdActivity is
        // refused.
        assertFalse("not from an ad screen", HotStartAds.canShowHotStartAd("Splash(HotStart)", activity, "AdActivity", 2))

        // An auto-renewing purchase makes the user a subscriber.
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "t1", """{"auto_renew":1}"""))
        assertFalse("subscribers get no hot-start ad", HotStartAds.canShowHotStartAd("Splash(HotStart)", activity, "HomeActivity", 2))
    }

    @Test
    fun spacedByTheGivenMinutes() {
        // With a spacing of 2 minutes (120 s), a show 60 s ago gives false and a show 150 s ago
        // gives true.
        StoreKit.getMmkv().putLong("key_last_open_ad_show", System.currentTimeMillis() - 60_000L)
        assertFalse(HotStartAds.wasLastAdShownRecently("Splash(HotStart)", "key_last_open_ad_show", 2f))
        StoreKit.getMmkv().putLong("key_last_open_ad_show", System.currentTimeMillis() - 150_000L)
        assertTrue(HotStartAds.wasLastAdShownRecently("Splash(HotStart)", "key_last_open_ad_show", 2f))
    }
}
