/*
 * Checks the filter tool against the local server: the loaded list, confirm with no filter shown,
 * tapping a filter, and a paid filter without a subscription. Each test opens the editor on
 * FuncFilter with a photo that has no face. Because the list arrives asynchronously, each then
 * waits for the tab count or for a bound row. setUp resets the static unlock and popup state and
 * clears the key-value store, and the picture history is read from NavigationManager under
 * ArgsPicture.
 */
package com.cs.bd.jaltanor.func.editor.function.filters

import ads.interstitial.UnlockDialogState
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import app.log.CurrentPopupHolder
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.android.material.tabs.TabLayout
import com.jaltanor.editor.R
import com.lxj.xpopup.impl.LoadingPopupView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter tool lists the server's lookup filters; confirm without a shown filter keeps the picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FiltersFunctionTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        EditorFx.phoneStorage()
        StoreKit.getMmkv().clear()
        // Static state outlives earlier tests, so a leftover unlocking flag or popup would skew
        // the unlock assertions.
        UnlockDialogState.unlocking = false
        CurrentPopupHolder.popupView = null
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheServersFiltersAndConfirmWithoutAFilterKeepsThePicture() {
        val photo = EditorFx.photo(face = false)
        val activity = EditorFx.open("FuncFilter", photo)
        val tabs = activity.findViewById<TabLayout>(R.id.m_tab_layout)
        // One tab means the server's list has arrived.
        EditorFx.waitUntil { tabs.tabCount == 1 }
        val adapter = activity.findViewById<RecyclerView>(R.id.m_filter_recycler).adapter as FiltersAdapter
        // The header row maps to 0 and every other row to its resource id, giving the header and
        // then filter 10301.
        assertEquals(listOf(0L, 10301L), adapter.data.map { if (it.itemType == 0) 0L else it.resource.id })

        // Confirm with no filter shown returns to the hub without pushing a picture. The history
        // therefore has no previous entry, and its tail is still the opened photo.
        activity.findViewById<View>(R.id.confirm_image_view).performClick()
        EditorFx.idle(300)
        assertEquals("FuncMain", EditorFx.currentName())
        val history = NavigationManager.getParam<FilterHistory>("ArgsPicture")!!
        assertFalse(history.hasPrevious())
        assertEquals(photo.absolutePath, history.tail.path)
    }

    @Test
    fun aTappedFilterDownloadsItsLookupTableAndShowsIt() {
        val activity = EditorFx.open("FuncFilter", EditorFx.photo(face = false))
        val fn = EditorFx.current() as FiltersFunction
        val list = activity.findViewById<RecyclerView>(R.id.m_filter_recycler)
        // Waits until row 1, the filter, has a bound holder before tapping it.
        EditorFx.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the zip's 10301.jpg: a 512x512 lookup table (8x8 tiles of 64 blue levels)
        EditorFx.waitUntil { fn.currentFilter?.mFilter?.bitmap != null }
        assertEquals(10301L, fn.selectedItem!!.resource.id)
        // A width of 512 shows that the downloaded lookup table was decoded into the filter.
        assertEquals(512, fn.currentFilter!!.mFilter.bitmap!!.width)
    }

    @Test
    fun aLockedFilterGoesThroughTheUnlockFlowWhenNotSubscribed() {
        val activity = EditorFx.open("FuncFilter", EditorFx.photo(face = false))
        val fn = EditorFx.current() as FiltersFunction
        val tabs = activity.findViewById<TabLayout>(R.id.m_tab_layout)
        EditorFx.waitUntil { tabs.tabCount == 1 }
        val adapter = activity.findViewById<RecyclerView>(R.id.m_filter_recycler).adapter as FiltersAdapter
        val res = FuncResourceInfo(tabId = 203, id = 8, zipUrl = "http://cdn.example/f.zip", mPay = true)
        // A paid resource set directly as the selection; with no stored subscription, confirm must
        // go through the unlock flow.
        fn.selectedItem = FiltersAdapter.ItemData(1, adapter.data[0].tab, 0, res)

        activity.findViewById<View>(R.id.confirm_image_view).performClick()
        // Right after the click the unlock is under way and the tool is still open.
        assertTrue(UnlockDialogState.unlocking)
        assertTrue(CurrentPopupHolder.popupView is LoadingPopupView)
        assertEquals("FuncFilter", EditorFx.currentName())
        // no reward entrance (-1) in the local A/B config: the popup goes and the filter is saved
        // (with no filter shown yet, saving only closes the tool)
        EditorFx.waitUntil { EditorFx.currentName() == "FuncMain" }
        // The unlock popup is dismissed once the flow ends.
        assertFalse(CurrentPopupHolder.popupView!!.isShow)
    }
}
