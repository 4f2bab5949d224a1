/*
 * Exercises launchAdvance, which maps a plan string to either starting an advance page or
 * skipping. On a start it calls its first callback; on a skip it calls the second and starts
 * nothing. open asserts the start, reads the intent from the host activity and builds that page
 * from it. unlock taps btn_unlock and returns the intent the page starts next. The tests pin which
 * page each plan opens and the extras handed on to AlbumActivity or to Home.
 */
package com.cs.bd.jaltanor.func.advance

import android.app.Activity
import android.content.Intent
import android.view.View
import app.advance.launch.launchAdvance
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The advance (pre-unlock) pages the splash opens by plan: the rewarded unlock leads to the album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AdvancePagesTest {
    private lateinit var splash: Activity

    @Before
    fun setUp() {
        // MMKV storage outlives a test, so it is cleared to keep values saved earlier from
        // changing which path a page takes.
        StoreKit.getMmkv().clear()
        // Any activity can host launchAdvance here; only the intents it starts are read.
        splash = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The page the splash opens for [plan], built from the intent it starts. */
    private fun <T : Activity> open(plan: String, page: Class<T>): T {
        var launched = false
        // The skip callback throws, so a skipped plan fails the test at once instead of failing
        // later at a null intent.
        launchAdvance(splash, plan, { launched = true }, { throw AssertionError("skipped") })
        assertTrue(launched)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    private fun unlock(page: Activity): Intent {
        page.findViewById<View>(R.id.btn_unlock).performClick()
        // The looper is idled so that a start posted by the click is queued before the intent is
        // read.
        ShadowLooper.idleMainLooper()
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun cartoonPageUnlocksByRewardedAdIntoTheAlbum() {
        val page = open("1", AdvanceCartoonActivity::class.java)
        // The page blocks back, so it must not be finishing after onBackPressed.
        page.onBackPressed()
        assertFalse("back is blocked", page.isFinishing)

        val album = unlock(page)
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        // The cartoon page hands the album step 0, and a_can_back false keeps the user from
        // backing out of the album.
        assertEquals(0, album.getIntExtra("a_advance_step_id", -1))
        assertFalse(album.getBooleanExtra("a_can_back", true))
        assertTrue(page.isFinishing)
    }

    @Test
    fun agingPageOpensAlbumModeTwoAndTwoFailedLoadsGoHome() {
        // The aging page hands the album step 2, unlike the cartoon page's 0.
        assertEquals(2, unlock(open("2", AdvanceAgingActivity::class.java)).getIntExtra("a_advance_step_id", -1))

        val page = open("2", AdvanceAgingActivity::class.java)
        // Ad failures are fed straight into the page's business listener. The first leaves the
        // page open for a retry; the second sends the user to Home with key_from 3 and finishes
        // the page.
        page.business.value.onAdFailed("-1", 1, "no fill")
        ShadowLooper.idleMainLooper()
        assertNull("one failure lets the user retry", shadowOf(page).nextStartedActivity)
        page.business.value.onAdFailed("-1", 1, "no fill")
        ShadowLooper.idleMainLooper()
        val home = shadowOf(page).nextStartedActivity
        assertEquals(HomeNestedScrollActivity::class.java.name, home.component!!.className)
        assertEquals(3, home.getIntExtra("key_from", -1))
        assertTrue(page.isFinishing)
    }

    @Test
    fun planThreeOpensTheAlbumAndOtherPlansSkip() {
        // Plan 3 opens the album directly with step 0 and no page in between.
        launchAdvance(splash, "3", {}, { throw AssertionError("skipped") })
        assertEquals(0, shadowOf(splash).nextStartedActivity.getIntExtra("a_advance_step_id", -1))

        var skipped = false
        // An empty plan calls only the skip callback and starts nothing.
        launchAdvance(splash, "", { throw AssertionError("launched") }, { skipped = true })
        assertTrue(skipped)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun cartoonSubPageUnlocksWithoutAnAd() {
        // Built without an intent; its unlock needs no ad and still hands the album step 0 before
        // finishing.
        val page = Robolectric.buildActivity(AdvanceCartoonSubActivity::class.java).setup().get()
        assertEquals(0, unlock(page).getIntExtra("a_advance_step_id", -1))
        assertTrue(page.isFinishing)
    }
}
