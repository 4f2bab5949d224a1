/*
 * Robolectric tests for the sticker editing tool, run against a local server. Before each test,
 * setUp clears the key-value store, prepares phone storage, starts the server and makes a photo
 * without a face. Each test opens the editor on "FuncSticker" with that photo through openSticker,
 * and every later step works on the function it returns. A sticker then reaches the paste layout
 * in one of two ways: by tapping the first cell of the grid, or directly through paste. The tests
 * check the result through the layout's paste-view count and through the "ArgsPicture" history
 * after the confirm button is pressed.
 */
package com.cs.bd.jaltanor.func.editor.function.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.jaltanor.widget.pasteview.PasteView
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The sticker tool lists the server's stickers; pasted stickers are flattened into the picture history on save; the delete icon removes one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StickerFunctionTest {
    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: LocalServer
    private lateinit var picture: File

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        EditorFx.phoneStorage()
        // The server supplies the sticker list: one tab with id 202, holding a sticker with id
        // 10201.
        server = LocalServer.start()
        picture = EditorFx.photo(face = false)
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the editor on the sticker tool as the album's sticker entrance does, and waits for its list and picture. */
    private fun openSticker(): StickerFunction {
        EditorFx.open("FuncSticker", picture)
        // Running two seconds of main-looper work lets the editor's navigation settle, so that
        // current is set before it is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val function = NavigationManager.current!!.function as StickerFunction
        // Both conditions are needed: the grid needs the tabs, and saving needs the background
        // picture.
        EditorFx.waitUntil { function.tabs.isNotEmpty() && function.bgImageView.drawable != null }
        return function
    }

    /** Pastes a sticker the way the tool's onSelected does. */
    private fun paste(function: StickerFunction): PasteView {
        // A blank 20 x 20 bitmap gives the sticker a size; its pixels play no part.
        val sticker = ImageView(function.context).apply { setImageBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)) }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
        // The view gets id 10201, the id that the first test finds on a sticker placed from the
        // grid.
        val view = function.pasteLayout.addPasteView(sticker, params, true, id = 10201)
        // Idling lays the view out, which sets the width, height, left and top values that the
        // delete test reads.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return view
    }

    /**
     * The !! makes the test fail at once if the editor never stored a history under "ArgsPicture".
     */
    private fun history(): FilterHistory = NavigationManager.getParam("ArgsPicture")!!

    @Test
    fun aTappedStickerIsDownloadedPlacedAndSavedIntoTheHistory() {
        val function = openSticker()
        // single() throws unless the server returned exactly one tab.
        assertEquals(202L, function.tabs.single().id)
        // the first page's grid, its one sticker (10201)
        EditorFx.waitUntil { (function.binding.rvFilterContainer.getChildAt(0) as? RecyclerView)?.getChildAt(0) != null }
        (function.binding.rvFilterContainer.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        EditorFx.waitUntil { function.pasteLayout.getPasteViewCount() == 1 }
        assertTrue(function.pasteLayout.findViewById<PasteView>(10201) != null)

        function.binding.ivConfig.performClick()
        // Saving both adds a history entry and returns to "FuncMain". The test waits for both
        // before it reads the tail.
        EditorFx.waitUntil { history().hasPrevious() && NavigationManager.current!!.name == "FuncMain" }
        val saved = File(history().tail.path)
        assertTrue(saved.name.startsWith("Sticker_") && saved.length() > 0)
        // After flattening, the pasted views are removed from the layout, so the count goes back
        // to zero.
        assertEquals(0, function.pasteLayout.getPasteViewCount())
    }

    @Test
    fun aStickerWhoseCellIsBoundAgainDuringItsDownloadIsStillPlaced() {
        val function = openSticker()
        EditorFx.waitUntil { (function.binding.rvFilterContainer.getChildAt(0) as? RecyclerView)?.getChildAt(0) != null }
        val grid = function.binding.rvFilterContainer.getChildAt(0) as RecyclerView
        // This click starts the download; the recycle and rebind below happen before the sticker
        // arrives.
        grid.getChildAt(0).performClick()
        // the page is scrolled away and back while the sticker downloads: its cell is recycled and bound again
        val inner = grid.adapter as StickerAdapter.InnerAdapter
        val cell = grid.getChildViewHolder(grid.getChildAt(0)) as StickerAdapter.InnerAdapter.InnerViewHolder
        // onViewRecycled followed by onBindViewHolder on the same holder does to the cell what
        // scrolling away and back would do.
        inner.onViewRecycled(cell)
        inner.onBindViewHolder(cell, 0)
        EditorFx.waitUntil { function.pasteLayout.getPasteViewCount() == 1 }
        assertTrue(function.pasteLayout.findViewById<PasteView>(10201) != null)
    }

    @Test
    fun deleteIconRemovesTheStickerAndSavingNothingLeavesTheHistory() {
        val function = openSticker()
        val view = paste(function)
        // the corner icons get their places when the sticker is drawn
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        // The touch point is 4 px in from the view's top-left corner, the spot this test taps as
        // the delete icon.
        val x = view.left + 4f
        val y = view.top + 4f
        // A down and an up at the same point, 50 ms apart, make one tap.
        function.pasteLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        function.pasteLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(0, function.pasteLayout.getPasteViewCount())

        function.binding.ivConfig.performClick()
        // Nothing is left to flatten, so saving returns to "FuncMain" without adding an entry, and
        // hasPrevious stays false.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("FuncMain", NavigationManager.current!!.name)
        assertFalse(history().hasPrevious())
    }
}
