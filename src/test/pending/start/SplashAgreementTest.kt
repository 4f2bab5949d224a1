package com.cs.bd.jaltanor.func.splash

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.agreement.UserAgreement
import app.teldevex.abtest.AbTestFetcher
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.common.InnerBrowserActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** S2/S3: the first start shows the agreement panel; agree stores it and runs the splash flow to the next screen, disagree closes the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = MainApplication::class)
class SplashAgreementTest {

    @Test
    fun agreeStoresItAndTheFlowOpensTheNextScreen() {
        val server = LocalServer.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.flUserAgreement.visibility)

        activity.binding.tvAgree.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(UserAgreement.isUserAgreed())
        assertEquals(true, UserAgreement.agreementState.value)
        assertEquals(View.GONE, activity.binding.flUserAgreement.visibility)

        // The A/B answer comes from the local server; without a buy-channel answer the flow goes on after 6 s.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 25_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            next = shadowOf(activity).nextStartedActivity
        }
        server.stop()
        assertNotNull("the splash flow opened no next screen", next)
        assertTrue(AbTestFetcher.cachedSource.orEmpty().contains("infos_1194"))
    }

    @Test
    fun termsAndPrivacyLinksOpenTheInnerBrowser() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = activity.binding.tvUserAgreement.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links.forEach { it.onClick(activity.binding.tvUserAgreement) }
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(InnerBrowserActivity::class.java.name, InnerBrowserActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals(listOf("http://resource.site.example/app/service.html", "http://resource.site.example/app/privacy.html"),
            opened.map { it.getStringExtra(InnerBrowserActivity.KEY_HTTP_URL) })
    }

    @Test
    fun disagreeFinishesWithoutStoring() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        activity.binding.tvDisagree.performClick()

        assertTrue(activity.isFinishing)
        assertFalse(UserAgreement.isUserAgreed())
    }

    @Test
    fun agreedUserSkipsThePanel() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        first.binding.tvAgree.performClick()
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, next.binding.flUserAgreement.visibility)
    }
}
