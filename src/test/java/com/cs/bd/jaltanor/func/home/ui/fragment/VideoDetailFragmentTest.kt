/*
 * Hosts VideoDetailFragment in a bare AppCompatActivity, with arguments built from a CardItemInfo,
 * and checks the title it shows and what the apply button launches. Cards in the effect category
 * take an extra step through a tv_unlock view before the album opens; other cards open it at once.
 */
package com.cs.bd.jaltanor.func.home.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.util.ViewAttr
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The video detail page of a card: title from its arguments, "apply" opens the album (effect cards after the rewarded ad). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VideoDetailFragmentTest {
    @Before
    fun setUp() {
        // Clears the store so no saved state skips the unlock step.
        StoreKit.getMmkv().clear()
    }

    /**
     * Builds the argument bundle from the card with an empty material list. commitNow attaches the
     * fragment synchronously, and the idle that follows runs the work it posted, so its views are
     * ready on return.
     */
    private fun show(card: CardItemInfo): Pair<AppCompatActivity, VideoDetailFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VideoDetailFragment().apply {
            arguments = Bundle().apply {
                putString("tag_url", card.videoUrl)
                putString("tag_title", card.description)
                putParcelable("tag_card_info", card)
                putParcelableArrayList("tag_material_info", arrayListOf())
                // The tapped card's place on screen, where the page zooms in from.
                putParcelable("tag_attr", ViewAttr().apply { y = 100; width = 162; height = 250 })
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return host to fragment
    }

    @Test
    fun applyOpensTheAlbumForTheCard() {
        val (host, fragment) = show(CardItemInfo(id = 1, description = "Hair", topModuleId = 101, defaultCategoryId = 201))
        // The title shown is the card's description, passed under tag_title.
        assertEquals("Hair", fragment.binding.tvTitle.text.toString())

        fragment.binding.tvApply.performClick()
        val album = shadowOf(host).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        assertEquals(1L, album.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)
    }

    @Test
    fun effectCardOpensTheAlbumOnlyAfterTheRewardedAd() {
        val card = CardItemInfo(id = 3, topModuleId = 103, defaultCategoryId = AppSettings.EFFECT_CATEGORY_ID)
        val (host, fragment) = show(card)
        fragment.binding.tvApply.performClick()
        // For the effect category, apply starts nothing on its own; the album opens only after the
        // tv_unlock view in the host's decor is clicked and the looper is drained.
        assertNull(shadowOf(host).nextStartedActivity)

        host.window.decorView.findViewById<View>(R.id.tv_unlock).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3L, shadowOf(host).nextStartedActivity.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)
    }
}
