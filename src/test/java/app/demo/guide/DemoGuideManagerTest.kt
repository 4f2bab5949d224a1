/*
 * Drives DemoGuideManager through Robolectric activities. The launch count is set on
 * MainApplication's lifecycle manager. The remote guide config is replaced between runs. The test
 * checks the shown state, the chosen type, the stored previous type and the intent of the activity
 * that gets started.
 */
package app.demo.guide

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config.remote.RemoteConfigManager
import app.constant.FunctionTypes
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo
import com.jaltanor.editor.R
import d.m.a.h.account.TeldeVexStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/**
 * On the first launch the guide popup shows (master switch on), the one a keyword of the campaign names; its
 * button, tapped where the popup shows it, opens the album in the demo process for the guide's type, its close button
 * dismisses it. A later launch never repeats the previous type and shows nothing while the simple-flow switch is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DemoGuideManagerTest {

    /**
     * DemoGuideManager keeps state across tests. Each test therefore starts with an empty store,
     * no guide shown and a config whose second switch is off.
     */
    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        DemoGuideManager.dismissGuide()
        RemoteConfigManager.demoGuideConfig =
            RemoteConfigManager.DemoGuideConfig(listOf(RemoteConfigManager.DemoGuideItem("1", "0")))
    }

    /** A finger's tap at the middle of the view, as the screen lays it out. */
    private fun tap(activity: Activity, id: Int) {
        // The first idle lets layout posted by the popup finish, so the view has a size and
        // position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val decor = activity.window.decorView
        val view = decor.findViewById<View>(id)
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // Example: a view at (100, 200) sized 80 × 40 is tapped at (140, 220).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sending the events through the decor view makes them pass through the normal hit
        // testing. The UP comes 50 ms after the DOWN.
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A click fires from a task the view posts on ACTION_UP, so the looper is idled to run it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstLaunchShowsTheGuideWhoseButtonOpensTheDemoAlbum() {
        // A launch count of 1 takes the first-launch path.
        MainApplication.appLifecycleManager.launchCount = 1
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DemoGuideManager.showMatchedGuide(activity, arrayListOf())
        // Runs what showMatchedGuide posted, so the popup is up before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(DemoGuideManager.guideShowing)
        // no campaign matches: the default guide
        assertEquals(FunctionTypes.GUIDE_TYPE_PHOTO_SING, DemoGuideManager.currentGuideType)

        tap(activity, R.id.imageView_stroke)
        // Robolectric records the started intent instead of launching it.
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        // The defaults -1 and false make a missing extra fail the checks.
        assertEquals(AlbumStartType.DEMO_PROCESS.typeId, album.getIntExtra("a_start_type_id", -1))
        assertTrue(album.getBooleanExtra("a_detect_face", false))
        @Suppress("DEPRECATION")
        val card = album.getParcelableExtra<CardItemInfo>("a_card_item")!!
        // The card's topModuleId carries the guide type.
        assertEquals(FunctionTypes.GUIDE_TYPE_PHOTO_SING, card.topModuleId)

        tap(activity, R.id.imageView_close)
        assertFalse(DemoGuideManager.guideShowing)
        assertNull(DemoGuideManager.guideDialog)
    }

    @Test
    fun firstLaunchOfACampaignWithAGuideKeywordShowsThatGuide() {
        MainApplication.appLifecycleManager.launchCount = 1
        val app = RuntimeEnvironment.getApplication()
        // the buy-channel info of a device whose campaign names the aging guide (data/buychannel.json)
        TeldeVexHelper.MANAGER.onUserInfo(UserInfo(2, "toutiao", "tt_old_0721", "1721", "7305", "old", "acc5"))
        ShadowLooper.idleMainLooper() // delivers what it posts
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            DemoGuideManager.showMatchedGuide(activity, arrayListOf())
            assertTrue(DemoGuideManager.guideShowing)
            assertEquals(FunctionTypes.GUIDE_TYPE_OLD, DemoGuideManager.currentGuideType)
        } finally {
            // The finally clears the stored buy-channel info even when an assertion fails.
            TeldeVexStore.getInstance(app).preferences.edit().clear().commit()
        }
    }

    @Test
    fun laterLaunchNeverRepeatsThePreviousGuideAndNeedsTheSimpleFlowSwitch() {
        // A launch count of 2 takes the later-launch path, where the simple-flow switch of the
        // setUp config is off.
        MainApplication.appLifecycleManager.launchCount = 2
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var previous = FunctionTypes.GUIDE_TYPE_OLD
        // Seeds the stored previous type that the first round must avoid.
        StoreKit.putLong("key_demo_guide_previous_type", previous)
        // Twelve rounds, each compared with the round before. The stored key must follow each
        // pick.
        repeat(12) {
            DemoGuideManager.showMatchedGuide(activity, arrayListOf())
            val picked = DemoGuideManager.currentGuideType
            assertNotEquals(previous, picked)
            assertEquals(picked, StoreKit.getLong("key_demo_guide_previous_type"))
            previous = picked
        }
        // With the switch off, a type is still picked and stored, but no dialog is created.
        assertNull(DemoGuideManager.guideDialog)

        // The second field at "1" turns the simple-flow switch on, and the guide then shows.
        RemoteConfigManager.demoGuideConfig =
            RemoteConfigManager.DemoGuideConfig(listOf(RemoteConfigManager.DemoGuideItem("1", "1")))
        DemoGuideManager.showMatchedGuide(activity, arrayListOf())
        assertTrue(DemoGuideManager.guideShowing)
    }
}
