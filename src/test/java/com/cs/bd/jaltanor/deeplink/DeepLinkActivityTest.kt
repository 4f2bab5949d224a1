/*
 * Drives DeepLinkActivity with ACTION_VIEW intents and checks the campaign state it writes. A link
 * carrying btn_name and backurl turns on CampaignFlags.isDebugMode and stores the decoded backurl.
 * Once the main looper has run, that link starts SplashActivity and the activity finishes. A link
 * without those parameters finishes without starting anything.
 */
package com.cs.bd.jaltanor.deeplink

import android.content.Intent
import android.net.Uri
import org.robolectric.RobolectricTestRunner
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.splash.SplashActivity
import d.m.a.h.campaign.CampaignFlags
import d.m.a.h.campaign.config.BackUrlConstants
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** A deep link from the Kwai app records its back link and opens the splash; a second link only closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DeepLinkActivityTest {
    /**
     * CampaignFlags and BackUrlConstants are static and outlive a test, so each test starts from
     * these same values.
     */
    @Before
    fun reset() {
        CampaignFlags.isReady = false
        CampaignFlags.isDebugMode = false
        BackUrlConstants.backUrl = "__KSBACKURL__"
    }

    private fun open(uri: String) = Robolectric.buildActivity(DeepLinkActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()

    @Test
    fun kwaiLinkKeepsBackUrlAndOpensSplash() {
        // Both query values are URI-encoded; the assertion below expects backurl to come back
        // decoded.
        val activity = open("jaltanor://open?btn_name=" + Uri.encode("快手") + "&backurl=" + Uri.encode("kwai://back"))
        assertTrue(CampaignFlags.isDebugMode)
        assertEquals("kwai://back", BackUrlConstants.backUrl)

        // The started activity is read only after 300 ms of main-looper time, so a start that is
        // posted or delayed is also seen.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // The flags set by the first link are still in place here, and a bare link must still do
        // nothing but finish.
        val again = open("jaltanor://open")
        assertTrue(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
