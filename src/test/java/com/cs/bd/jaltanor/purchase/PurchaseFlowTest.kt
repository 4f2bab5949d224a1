/*
 * Drives the paywall end to end under Robolectric. Each test opens a scene's paywall through
 * PurchaseLauncher from a started SplashActivity, and sets what the local server and the Alipay or
 * WeChat test hooks answer. It then clicks buy or restore and checks PurchaseManager, the stores,
 * the latest toast and the Recorder's events. setUp must start a fresh LocalServer before
 * resetting the store and scene config, and tearDown clears the static payment answers so they
 * don't leak into the next test. Payment and server answers arrive on other threads, so every
 * check after a click goes through waitFor rather than asserting at once.
 */
package com.cs.bd.jaltanor.purchase

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import app.purchase.buyout.BuyoutStore
import app.purchase.subscribe.SubscribeStore
import com.alipay.sdk.app.PayTask
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.func.user.VipActivity
import com.cs.bd.jaltanor.purchase.PurchaseTesting.Recorder
import com.cs.bd.jaltanor.purchase.PurchaseTesting.waitFor
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.wechathelper.wxapi.WXPayEntryActivity
import com.jaltanor.editor.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.cs.bd.jaltanor.purchase.PurchaseTesting.lastToast

/**
 * Buying on the paywall through the payment stand-ins unlocks (PurchaseManager) only when the test has
 * set the payment "paid"; cancel, unpaid or error leave it locked. Restore finds the account's purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PurchaseFlowTest {
    private lateinit var server: LocalServer
    /**
     * A getter, so it reads whatever account AccountCenter holds at that moment, such as the one
     * the restore test saves; reading it before any user info exists throws on the !!.
     */
    private val account get() = AccountCenter.loadUserInfo()!!.userId

    @Before
    fun setUp() {
        server = LocalServer.start()
        // Runs after the server starts, because reset registers the scenes' config on this server
        // instance.
        PurchaseTesting.reset(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // PayTask and WXAPIFactory hold their test answers statically, so clearing them keeps one
        // test's payment outcome out of the next.
        PayTask.setTestResult(null)
        WXAPIFactory.setTestResponse(null, null)
    }

    /** Opens the paywall of the scene as its caller does and waits for its products. */
    private fun openPaywall(scene: String, listener: Recorder): PurchaseStyle1Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The launcher starts the paywall from the splash activity, so the started intent is taken
        // from the splash's shadow and the paywall is built from it with its scene extras.
        PurchaseLauncher.launchDefault(splash, scene, listener)
        // Runs the launcher's pending main-looper work first; without it nextStartedActivity could
        // still be null.
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(splash).nextStartedActivity
        val paywall = Robolectric.buildActivity(PurchaseStyle1Activity::class.java, intent).setup().get()
        // Products load asynchronously, and buying before one is selected would have nothing to
        // pay for.
        waitFor("the product list") { paywall.coreLogic.selectedProduct != null }
        return paywall
    }

    /**
     * Clicks the purchase button, which pays by the method the scene's config selects (scene 4
     * Alipay, scene 6 WeChat).
     */
    private fun PurchaseStyle1Activity.buy() = findViewById<View>(R.id.linearLayout_purchase).performClick()

    /**
     * Despite its name this only resolves a string resource; it is also used for non-toast texts
     * such as the VIP period.
     */
    private fun toast(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun alipaySubscriptionPaidUnlocksAndSchedulesTheTrialCheck() {
        val listener = Recorder()
        val paywall = openPaywall("4", listener)
        // Marking the account paid on the local server is what lets the after-payment check unlock
        // it; the WeChat test shows an SDK success with no server payment staying locked.
        server.paidAccounts += account
        PayTask.setTestResult(mapOf("resultStatus" to "9000",
            "result" to """{"alipay_trade_app_pay_response":{"out_trade_no":"ali-1"}}"""))

        // Taken before buying so the expected start date on the VIP page is the order's day.
        val placed = System.currentTimeMillis()
        paywall.buy()
        waitFor("the paywall to close") { paywall.isFinishing }
        assertTrue(PurchaseManager.isSubscribed())
        assertTrue(SubscribeStore.getProduct()!!.tradeId.startsWith("subscription-"))
        // Only "open" is recorded: the paid path gives the caller's listener no "close".
        assertEquals(listOf("open"), listener.events)
        // the product has a 72-hour trial: the server re-check is due one minute after it ends
        assertEquals(72 * 3_600_000L + 60_000L, StoreKit.getLong("SubscribeCheckDelay"))
        // the VIP page shows the order's renewal price and period
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // The yearly product shows unit_year_desc as its type and unit_year inside the vip_price
        // text at 29.99.
        assertEquals(toast(R.string.unit_year_desc), vip.findViewById<TextView>(R.id.textView_vip_type).text.toString())
        assertEquals(vip.getString(R.string.vip_price, "29.99", toast(R.string.unit_year)),
            vip.findViewById<TextView>(R.id.textView_vip_price).text.toString())
        // and its dates: placed, and ending after the 72-hour trial and a year
        val ends = Instant.ofEpochMilli(placed).atZone(ZoneOffset.UTC).plusHours(72).plusYears(1).toInstant().toEpochMilli()
        // Formats with the default locale so the expected text matches the page's own date text
        // for the same instants.
        fun day(ms: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ms)
        val dates = vip.getString(R.string.vip_valid_date, day(placed), day(ends))
        assertEquals(dates, vip.findViewById<TextView>(R.id.textView_valid_date).text.toString())

        // the trial ends unpaid: the scheduled re-check asks the server and locks it again
        server.paidAccounts -= account
        // Advances the main looper clock by the stored delay, 72 × 3,600,000 + 60,000 =
        // 259,260,000 ms, which makes the scheduled re-check due without waiting in real time.
        ShadowLooper.idleMainLooper(72 * 3_600_000L + 60_000L, TimeUnit.MILLISECONDS)
        // The re-check's server answer returns off the main thread, so the looper is pumped until
        // the subscription is dropped.
        waitFor("the trial re-check") { !PurchaseManager.isSubscribed() }
    }

    @Test
    fun alipayCancelledOrUnpaidLeavesItLocked() {
        val listener = Recorder()
        val paywall = openPaywall("4", listener)
        paywall.buy() // the Alipay stand-in answers "6001" (user backed out)
        waitFor("the paywall to close") { paywall.isFinishing }
        // A cancelled Alipay payment shows the purchase_failed toast and closes the paywall.
        assertEquals(toast(R.string.purchase_toast_purchase_failed), lastToast())
        assertFalse(PurchaseManager.isSubscribed())
        // The listener gets only "close", the reverse of the paid path.
        assertEquals(listOf("close"), listener.events)
    }

    @Test
    fun wechatBuyoutPaidUnlocks() {
        // Robolectric's package manager starts empty; installing com.tencent.mm lets the app see
        // WeChat as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val listener = Recorder()
        val paywall = openPaywall("6", listener)
        // Scene 6 selects the permanent buyout, not a subscription, which is why BuyoutStore is
        // checked below.
        assertEquals("com.wx.permanent", paywall.coreLogic.selectedProduct!!.skuId)
        server.paidAccounts += account
        // ERR_OK is set explicitly; left unset, the answer is the user backing out, which the next
        // test uses.
        WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_OK, null)

        paywall.buy()
        // The WeChat result comes back as a started WXPayEntryActivity, so the test takes that
        // intent and builds the activity itself to deliver it.
        val answer = waitForWeChatAnswer(paywall)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        waitFor("the paywall to close") { paywall.isFinishing }
        assertTrue(BuyoutStore.isPurchased)
        // A buyout also counts as subscribed for PurchaseManager.
        assertTrue(PurchaseManager.isSubscribed())
        assertEquals(listOf("open"), listener.events)
    }

    @Test
    fun wechatCancelOrUnpaidOrNotInstalledLeavesItLocked() {
        // no WeChat app: the paywall stays open
        var paywall = openPaywall("6", Recorder())
        // No com.tencent.mm package is installed yet, so buying only shows the not-installed
        // toast.
        paywall.buy()
        waitFor("the toast") { lastToast() == toast(R.string.wechat_not_installed) }
        // Unlike the later failures, which wait for the retain dialog, this case only checks the
        // paywall stays open.
        assertFalse(paywall.isFinishing)

        // Stays installed for the rest of this test, so both later paywalls reach WeChat.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // the user backs out in WeChat (the stand-in's answer when not set)
        paywall = openPaywall("6", Recorder())
        paywall.buy()
        Robolectric.buildActivity(WXPayEntryActivity::class.java, waitForWeChatAnswer(paywall)).setup()
        // Scene 6's config has retain_method 1, and a failed payment there shows the retain dialog
        // instead of closing.
        waitFor("the retain dialog") { paywall.retainState.dialog?.isShow == true }
        assertEquals(toast(R.string.purchase_toast_purchase_failed), lastToast())

        // WeChat says paid but the payment server has no payment
        WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_OK, null)
        paywall = openPaywall("6", Recorder())
        paywall.buy()
        Robolectric.buildActivity(WXPayEntryActivity::class.java, waitForWeChatAnswer(paywall)).setup()
        waitFor("the retain dialog") { paywall.retainState.dialog?.isShow == true }
        assertEquals(toast(R.string.purchase_toast_purchase_error), lastToast())
        assertFalse(BuyoutStore.isPurchased)
        assertFalse(PurchaseManager.isSubscribed())
    }

    /**
     * Polls the paywall's started activities and checks the answer targets WXPayEntryActivity
     * under the com.jaltanor.editor package, the class the WeChat callback is addressed to.
     */
    private fun waitForWeChatAnswer(paywall: PurchaseStyle1Activity): Intent {
        var answer: Intent? = null
        waitFor("WeChat's answer") {
            // nextStartedActivity consumes the recorded start, so the first one found is kept
            // rather than read again on the next poll.
            answer = answer ?: shadowOf(paywall).nextStartedActivity
            answer != null
        }
        assertEquals("com.jaltanor.editor.wxapi.WXPayEntryActivity", answer!!.component!!.className)
        return answer!!
    }

    @Test
    fun restoreFindsTheAccountsSubscriptionOrSaysNone() {
        val listener = Recorder()
        var paywall = openPaywall("4", listener)
        // With no paid order for the current account, restore gives the restore_none toast and
        // leaves the paywall open.
        paywall.findViewById<View>(R.id.textView_restore_purchase).performClick()
        waitFor("the restore answer") { lastToast() == toast(R.string.purchase_toast_restore_none) }
        assertFalse(PurchaseManager.isSubscribed())
        assertFalse(paywall.isFinishing)

        // the account bought on another device (an order on record at the subscription server)
        AccountCenter.saveUserInfo(UserInfoBean("aid_restore", "", ""))
        // The account is saved before the paywall opens, so the restore asks about aid_restore.
        server.paidAccounts += "aid_restore"
        paywall = openPaywall("4", listener)
        paywall.findViewById<View>(R.id.textView_restore_purchase).performClick()
        waitFor("the paywall to close") { paywall.isFinishing }
        assertEquals(toast(R.string.purchase_toast_restore_success), lastToast())
        assertTrue(PurchaseManager.isSubscribed())
        // The trade id comes from the server's record for this account, not from a purchase in
        // this test.
        assertEquals("sub-restore-1", PurchaseManager.getPurchase()!!.tradeId)
        // The same Recorder spans both paywalls, and the first, failed restore added no event, so
        // only "open" is recorded.
        assertEquals(listOf("open"), listener.events)
    }
}
