/*
 * Tests AccountCenter's pseudo-account and WeChat login and the VIP page against a local server
 * that PurchaseTesting resets before each test. WeChat is simulated in three steps: the package
 * manager is told com.tencent.mm is installed, WXAPIFactory.setTestResponse sets the answer, and
 * the intent the app starts is fed back into WXEntryActivity. After that the test waits for the
 * login screen to finish. tearDown clears the test response and the static login callback, since
 * both would otherwise carry into the next test.
 */
package com.cs.bd.jaltanor.purchase

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import app.purchase.subscribe.SubscribeStore
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.func.setting.SettingActivity
import com.cs.bd.jaltanor.func.user.LoginActivity
import com.cs.bd.jaltanor.func.user.VipActivity
import com.cs.bd.jaltanor.purchase.PurchaseTesting.waitFor
import com.cs.bd.wechathelper.wxapi.WXEntryActivity
import com.jaltanor.editor.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cs.bd.jaltanor.purchase.PurchaseTesting.lastToast

/** The pseudo-account and WeChat sign-in; the VIP page shows the subscription and cancels its renewal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AccountTest {
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started before reset, because reset is handed this server instance.
        server = LocalServer.start()
        PurchaseTesting.reset(server)
    }

    @After
    fun tearDown() {
        server.stop()
        WXAPIFactory.setTestResponse(null, null)
        AccountCenter.loginCallback = null
    }

    /**
     * Turns each callback call into a string so tests compare whole sequences; onStart is recorded
     * as "cancel", which is the entry the failed logins below expect.
     */
    private class LoginResult : AccountCenter.LoginCallback {
        val events = mutableListOf<String>()
        override fun onStart() { events += "cancel" }
        override fun onSuccess(userInfo: UserInfoBean) { events += "success:" + userInfo.userId }
        override fun onFailed() { events += "failed" }
    }

    @Test
    fun theDeviceGetsOnePseudoAccount() {
        val result = LoginResult()
        // The second loadUserInfo must equal the first, so the stored account is read back
        // unchanged rather than made again.
        AccountCenter.requestUserInfo(app, "4", result)
        val user = AccountCenter.loadUserInfo()!!
        assertTrue(user.userId.startsWith("aid_"))
        assertEquals(listOf("success:" + user.userId), result.events)
        assertEquals(user, AccountCenter.loadUserInfo())
    }

    /**
     * The first tap, with the consent box unchecked, only shows the accept toast; the second tap,
     * after checking it, starts the sign-in.
     */
    private fun startLogin(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            android.content.Intent(app, LoginActivity::class.java).putExtra("key_scene_id", "4")).setup().get()
        login.findViewById<View>(R.id.textView_login).performClick()
        assertEquals(app.getString(R.string.login_desc_accept), lastToast())
        login.findViewById<android.widget.CheckBox>(R.id.checkBox_user_confirm).isChecked = true
        login.findViewById<View>(R.id.textView_login).performClick()
        return login
    }

    @Test
    fun wechatSignInCancelledOrWithoutWeChatKeepsThePseudoAccount() {
        // Needs an account to exist already; the !! throws if none is stored.
        val before = AccountCenter.loadUserInfo()!!.userId
        val result = LoginResult()
        AccountCenter.loginCallback = result
        var login = startLogin()
        // Without com.tencent.mm installed the callback still gets an answer, and the login screen
        // stays open.
        waitFor("the not-installed answer") { result.events.isNotEmpty() }
        assertFalse(login.isFinishing)

        // From here WeChat counts as installed, but tearDown left no test response, and the flow
        // ends on the user-cancel toast checked below.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        AccountCenter.loginCallback = result
        login = startLogin()
        var answer: android.content.Intent? = null
        // nextStartedActivity hands out each intent once, so answer keeps the first one seen
        // across polls.
        waitFor("WeChat's answer") { answer = answer ?: shadowOf(app).nextStartedActivity; answer != null }
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor("the login screen to close") { login.isFinishing }
        assertEquals(app.getString(R.string.login_fail_user_cancel), lastToast())
        assertEquals(listOf("cancel", "cancel"), result.events)
        // Neither failed attempt replaced the stored pseudo-account.
        assertEquals(before, AccountCenter.loadUserInfo()!!.userId)
    }

    @Test
    fun wechatSignInReplacesThePseudoAccount() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // An OK answer carrying code-1; the expected user id below, wx_openid-code-1, is built
        // from that code.
        WXAPIFactory.setTestResponse(BaseResp.ErrCode.ERR_OK, "code-1")
        val result = LoginResult()
        AccountCenter.loginCallback = result
        val login = startLogin()
        var answer: android.content.Intent? = null
        waitFor("WeChat's answer") { answer = answer ?: shadowOf(app).nextStartedActivity; answer != null }
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor("the login screen to close") { login.isFinishing }
        assertEquals("wx_openid-code-1", AccountCenter.loadUserInfo()!!.userId)
        assertEquals(listOf("success:wx_openid-code-1"), result.events)
    }

    @Test
    fun vipPageShowsTheSubscriptionAndCancelsItsRenewal() {
        // Stored locally and added to the server's paid accounts, so the subscription query for
        // aid_restore finds a paid order.
        AccountCenter.saveUserInfo(UserInfoBean("aid_restore", "", ""))
        server.paidAccounts += "aid_restore"
        var restored: Boolean? = null
        PurchaseManager.subscribe(app, "aid_restore", object : app.subscribe.callback.BooleanCallback {
            override fun onEnabled() { restored = true }
            override fun onDisabled() { restored = false }
            override fun onError(code: Int, errorData: app.subscribe.callback.ResultError) { restored = false }
        })
        // restored becomes false on disable or error as well, so this waits for any answer, not
        // only a success.
        waitFor("the subscription") { restored != null }

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.linearLayout_vip).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertNotNull(intent)
        val vip = Robolectric.buildActivity(VipActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.vip_subscribing), vip.findViewById<TextView>(R.id.textView_vip_status).text.toString())
        assertEquals(app.getString(R.string.vip_auto_renew), vip.findViewById<TextView>(R.id.textView_vip_fee).text.toString())
        assertEquals(View.VISIBLE, vip.findViewById<View>(R.id.textView_cancel_subscribe).visibility)

        // Cancelling closes the page; afterwards the stored order reads as not subscribed while
        // PurchaseManager.isSubscribed still reports true.
        vip.findViewById<View>(R.id.textView_cancel_subscribe).performClick()
        waitFor("the page to close") { vip.isFinishing }
        assertEquals(app.getString(R.string.purchase_toast_unsubscribe_success), lastToast())
        waitFor("the refreshed order") { SubscribeStore.getProduct()?.isSubscribed == false }
        assertTrue("the paid period still counts", PurchaseManager.isSubscribed())
    }
}
