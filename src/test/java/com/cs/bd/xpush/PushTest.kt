/*
 * Tests the push setup. PushManager picks a provider by device maker, the provider registers after
 * the user agrees, and the token is stored under "token" in the push_token preferences. The Huawei
 * test polls for the service the handler starts, then runs it through Robolectric's service
 * controller, since a recorded start runs nothing by itself. The notification test sets
 * PushManager's static callback and clears it at the end so it doesn't reach other tests.
 */
package com.cs.bd.xpush

import android.app.Application
import android.content.Context
import android.content.Intent
import app.push.PushPermissionListener
import app.push.huawei.HuaweiPushHandler
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.xpush.providers.huwei.HuweiPushMessageService
import com.cs.bd.xpush.providers.xiaomi.XiaoMiPushProvider
import com.cs.bd.xpush.providers.xiaomi.XiaomiPushMessageReceiver
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper

/**
 * The push provider for this device's maker, its registration after the agreement, the token reaching the app's
 * receiver or service by the action its manifest entry declares, and the notification receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PushTest {
    /**
     * A getter, so each test reads the application Robolectric made for it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aDeviceOfAnotherMakerGetsXiaomiPushWhichRegistersAndKeepsItsToken() {
        // With Robolectric's default manufacturer, which the test's name takes as another maker,
        // the provider is Xiaomi's.
        assertTrue(PushManager.pushProvider is XiaoMiPushProvider)
        PushManager.pushProvider.initAfterAgree(app)
        // Runs pending main-looper work so registration can store its token before the checks.
        ShadowLooper.idleMainLooper()
        val regId = MiPushClient.getRegId(app)
        assertNotNull(regId)
        assertEquals(regId, app.getSharedPreferences("push_token", Context.MODE_PRIVATE).getString("token", null))
    }

    @Test
    fun onAHuaweiDeviceTheTokenReachesTheAppsMessageServiceByItsAction() {
        // Set before the handler initialises, since the maker decides the Huawei path; Robolectric
        // resets ShadowBuild between tests.
        ShadowBuild.setManufacturer("HUAWEI")
        HuaweiPushHandler().apply { preInit(app); initAfterAgree(app) }
        var started: Intent? = null
        val end = System.currentTimeMillis() + 5_000
        // The start comes from another thread, so nextStartedService is polled every 20 ms for up
        // to 5 s.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            started = shadowOf(app).nextStartedService
        }
        // The handler finds the service by its manifest action, so the class name shows that
        // lookup reached the app's service.
        assertEquals(HuweiPushMessageService::class.java.name, started!!.component!!.className)
        // Robolectric records the start; the service then runs as Android runs it.
        Robolectric.buildService(HuweiPushMessageService::class.java, started).create().startCommand(0, 1)
        val token = app.getSharedPreferences("push_token", Context.MODE_PRIVATE).getString("token", null)
        // The stored token equals the device_token extra the service was started with.
        assertEquals(started.getStringExtra("device_token"), token)
        assertNotNull(token)
    }

    @Test
    fun clickedNotificationOpensOnlyAPageOfThisApp() {
        val events = mutableListOf<String>()
        // Records the callback's show and dismiss calls to check their count and order.
        PushManager.callback = object : PushPermissionListener {
            override fun onShow() { events += "show" }
            override fun onDismiss() { events += "dismiss" }
            override fun onResult(isGranted: Boolean) {}
        }
        val receiver = XiaomiPushMessageReceiver()
        // Builds a message whose intent_uri extra is an intent-scheme URI for the given package
        // and class, as a clicked notification carries.
        fun click(pkg: String, cls: String) = receiver.onNotificationMessageClicked(app, MiPushMessage().apply {
            extra = mapOf("intent_uri" to Intent().setClassName(pkg, cls).toUri(Intent.URI_INTENT_SCHEME))
        })
        receiver.onNotificationMessageArrived(app, MiPushMessage())
        click(app.packageName, SplashActivity::class.java.name)
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // The receiver is not an activity, so the opened intent needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        click("com.other.app", "com.other.app.Page")
        ShadowLooper.idleMainLooper()
        // A target in another package is refused and nothing is started.
        assertNull("another app's page is not opened", shadowOf(app).nextStartedActivity)
        // After one arrival and two clicks the callback got show then dismiss twice, so the
        // refused click still dismisses.
        assertEquals(listOf("show", "dismiss", "dismiss"), events)
        // Cleared because the static callback would otherwise outlive this test.
        PushManager.callback = null
    }
}
