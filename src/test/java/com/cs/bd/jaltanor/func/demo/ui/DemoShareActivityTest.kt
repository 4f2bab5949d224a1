/*
 * Robolectric test of the demo result page. It starts the page through DemoShareActivity.launch
 * from a bare host activity and builds the page from the intent that call started. It then checks
 * the page's title, that back is ignored, and that the "use my photo" button hands the card on to
 * the album and closes the page.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The demo result page (DemoShareActivity.launch from a demo screen) is titled by its module; "use my photo"
 * opens the album in the normal process for the same card and leaves the page; back does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DemoShareActivityTest {

    @Before
    fun setUp() {
        // Clears stored flags so the page opens as on a first run.
        StoreKit.getMmkv().clear()
    }

    @Test
    fun useMyPhotoOpensTheNormalAlbumForTheCard() {
        val demo = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the module id is set; the title and the card the album receives must both follow
        // it.
        val card = CardItemInfo(topModuleId = AppSettings.hairModuleId)
        DemoShareActivity.launch(demo, "/sdcard/DCIM/result.jpg", card)
        val launch = shadowOf(demo).nextStartedActivity
        val activity = Robolectric.buildActivity(DemoShareActivity::class.java, launch).setup().get()
        assertEquals(activity.getString(R.string.home_entrance_hair), activity.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        activity.onBackPressed()
        assertTrue(!activity.isFinishing)

        activity.findViewById<android.view.View>(R.id.tv_use_self_photo).performClick()
        ShadowLooper.idleMainLooper()
        var album: Intent? = null
        // Drains every started activity until the queue is empty and keeps the last album intent,
        // so other screens the click starts do not hide it.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component?.className == AlbumActivity::class.java.name) album = next
        }
        assertNotNull(album)
        // The album must open in the normal process, not the demo one.
        assertEquals(AlbumStartType.NORMAL.typeId, album!!.getIntExtra("a_start_type_id", -1))
        @Suppress("DEPRECATION")
        assertEquals(AppSettings.hairModuleId, album.getParcelableExtra<CardItemInfo>("a_card_item")!!.topModuleId)
        assertTrue(activity.isFinishing)
    }
}
