package app.demo.guide

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.remote.RemoteConfigManager
import app.constant.FunctionTypes
import com.cs.bd.jaltanor.AppLifecycleManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.tencent.mmkv.MMKV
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
import org.robolectric.annotation.Config

/**
 * H7: on a later launch the demo guide picks a type other than the one shown last time and stores
 * it for the next launch; with the simple-flow switch off no popup is shown then. Cartoon is not a
 * valid guide type for the album's face check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoGuideManagerTest {

    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        MainApplication.appLifecycleManager = AppLifecycleManager(MainApplication()).apply { launchCount = 2 }
        RemoteConfigManager.demoGuideConfig =
            RemoteConfigManager.DemoGuideConfig(listOf(RemoteConfigManager.DemoGuideItem("1", "0")))
    }

    @Test
    fun laterLaunchNeverRepeatsThePreviousGuide() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        var previous = FunctionTypes.GUIDE_TYPE_OLD
        StoreKit.putLong("key_demo_guide_previous_type", previous)
        repeat(20) {
            DemoGuideManager.showMatchedGuide(activity, arrayListOf())
            val picked = DemoGuideManager.currentGuideType
            assertNotEquals(previous, picked)
            assertEquals(picked, StoreKit.getLong("key_demo_guide_previous_type"))
            previous = picked
        }
        // simple flow off: a later launch shows no popup
        assertNull(DemoGuideManager.guideDialog)
        assertFalse(DemoGuideManager.guideShowing)
    }

    @Test
    fun cartoonIsNotAValidGuideType() {
        assertFalse(DemoGuideManager.isValidGuideType(FunctionTypes.GUIDE_TYPE_CARTOON))
        assertFalse(DemoGuideManager.isValidGuideType(null))
        assertTrue(DemoGuideManager.isValidGuideType(FunctionTypes.GUIDE_TYPE_HAIR))
        assertTrue(DemoGuideManager.isValidGuideType(FunctionTypes.GUIDE_TYPE_PHOTO_SING))
        assertEquals("4", DemoGuideManager.getGuideTypeCode(FunctionTypes.GUIDE_TYPE_CARTOON))
    }
}
