package app.teldevex.data

import app.ad.ecpm.ActiveUserLogic
import app.alliance.usage.CommonUtils
import app.ad.ecpm.AdEcpmManager
import app.bootstrap.SdkInitializer
import app.prinerel.UserTracker
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import d.m.a.h.account.TeldeVexStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import localserver.LocalServer
import statsdk.DeviceInfo

/** The vrf server's user info (local stand-in) is stored as the buy channel and the tracker's waits are recorded; the tracker's user info becomes the stored buy channel; an ad-channel campaign with an eCPM waits for the eCPM activation rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class BuyChannelStoreTest {
    @Before
    fun reset() {
        StoreKit.getMmkv().clear()
        AdEcpmManager.logicList.removeAll { it is ActiveUserLogic }
    }

    /** The buy channel outlives the test (TeldeVexStore keeps it): later tests start as organic users. */
    @After
    fun forget() {
        TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        AdEcpmManager.logicList.removeAll { it is ActiveUserLogic }
    }

    @Test
    fun userInfoOfAnAdChannelIsStoredAndActivationWaitsForTheEcpmRule() {
        TeldeVexHelper.MANAGER.onUserInfo(UserInfo(2, "fb", "fb_ad_ecpm50", "c1", "aid1", "aidName", "acc1"))

        val info = TeldeVexHelper.getTeldeVexInfo(RuntimeEnvironment.getApplication())
        assertEquals("fb", info.teldeVex)
        assertEquals(2, info.teldeVexType)
        assertEquals("FB_AD_ECPM50", info.campaign)
        assertTrue(StoreKit.getMmkv().getString("key_buy_channel_info", "").orEmpty().contains("FB_AD_ECPM50"))
        assertTrue("a campaign with _ad_ is an ad channel", AppConfig.isAdChannel())
        assertEquals(50, AdEcpmManager.parseEcpmFromCampaign("FB_AD_ECPM50"))
        assertEquals(1, AdEcpmManager.logicList.count { it is ActiveUserLogic })
    }

    @Test
    fun anActivatedUserGetsNoSecondActivationRule() {
        // UserTracker stores the activation in the tracker's preferences.
        CommonUtils.getPrineRelPrefs().edit().putBoolean("user_has_been_activated", true).commit()
        TeldeVexHelper.MANAGER.onUserInfo(UserInfo(2, "fb", "fb_ad_ecpm50", "c1", "aid1", "aidName", "acc1"))
        assertTrue(AdEcpmManager.logicList.none { it is ActiveUserLogic })
        CommonUtils.getPrineRelPrefs().edit().clear().commit()
    }

    @Test
    fun userInfoFromTheServerIsStored() {
        val server = LocalServer.start()
        val androidId = DeviceInfo.androidId
        DeviceInfo.androidId = "5a1c0d3e9b7f4a21" // a device the server's table lists (data/buychannel.json)
        try {
            // The tracker outlives each test's application: it starts afresh, as the agreement starts it.
            UserTracker.InstanceHolder.instance.context = null
            SdkInitializer(RuntimeEnvironment.getApplication()).initSdks()
            val end = System.currentTimeMillis() + 15_000
            while ((StoreKit.getMmkv().getString("key_buy_channel_info", "").isNullOrEmpty() || elapsedRecords().size < 3)
                && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
        } finally {
            DeviceInfo.androidId = androidId
            server.stop()
        }
        val info = TeldeVexHelper.getTeldeVexInfo(RuntimeEnvironment.getApplication())
        assertEquals("toutiao", info.teldeVex)
        assertEquals(2, info.teldeVexType)
        assertEquals("TT_PHOTO_0612", info.campaign)
        assertEquals(2, UserTracker.InstanceHolder.instance.storage!!.storage.getInt("userFrom", -1))
        // The tracker's waits (UserInfoResponseHandler) are 104 records of event 2634 in StatsLogger's layout.
        val fields = elapsedRecords().map { it.split("||") }
        assertTrue(fields.toString(), fields.all { it.size == 12 && it[0] == "2634" && it[4].toLong() >= 0 })
        assertEquals(setOf("1", "2", "3"), fields.map { it[5] }.toSet())
    }

    private fun elapsedRecords() = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).uploadedRecords
        .map { it.data }.filter { it.contains("elapsed_time") }
}
