/*
 * Checks the hairstyle tool end to end with the local server and the face SDK, using native
 * graphics so the pixels of photos and results can be read. Each face test opens FuncHair on a
 * synthetic oval face. It then waits until the private facePoints field is filled and both server
 * tabs have loaded. Results are read from NavigationManager under ArgsLastResult, and the current
 * tool name shows whether the tool has closed. tearDown clears any stored subscription so that the
 * subscriber case does not carry over into the next test.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

import ads.interstitial.UnlockDialogState
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.widget.TextView
import app.editor.navigation.NavigationManager
import app.purchase.subscribe.SubscribeStore
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.jaltanor.widget.pasteview.PasteLayout
import com.jaltanor.editor.R
import com.lxj.xpopup.impl.LoadingPopupView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** E4 (and C2 through it): the hairstyle tool finds the face, lists the server's hairstyles, saves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HairFunctionTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        StoreKit.getMmkv().clear()
        UnlockDialogState.unlocking = false
        // The face engine is static and would otherwise belong to an earlier test's application.
        EditorFx.freshFaceSdk()
        EditorFx.phoneStorage()
    }

    @After
    fun tearDown() {
        SubscribeStore.saveProduct(null)
        server.stop()
    }

    /**
     * facePoints is private, so it is read through reflection; null means detection has not
     * finished.
     */
    private fun facePoints(fn: HairFunction): Array<PointF>? =
        HairFunction::class.java.getDeclaredField("facePoints").apply { isAccessible = true }.get(fn) as Array<PointF>?

    private fun openOnFace(): Pair<HairFunction, String> {
        val photo = EditorFx.photo(face = true)
        EditorFx.open("FuncHair", photo)
        val fn = EditorFx.current() as HairFunction
        // Waits for both the landmarks and the two server tabs before any test acts on the tool.
        EditorFx.waitUntil { facePoints(fn) != null && fn.getFunctionBinding().tlFilterTabs.tabCount == 2 }
        return fn to photo.absolutePath
    }

    @Test
    fun findsTheFaceListsHairstylesAndConfirmPassesThePictureOnToTheHub() {
        val (fn, path) = openOnFace()
        // the two "ear" landmarks lie on the face's left and right edges at the same height
        val (left, right) = facePoints(fn)!!
        assertTrue(left.x < right.x)
        // The two heights may differ by at most 20 pixels.
        assertEquals(left.y, right.y, 20f)
        // the server's two tabs (1011 men, 1012 women), each a decoration row and its hairstyle
        assertEquals(listOf(-1L, 10102L, -1L, 10101L), fn.adapter().data.map { it.resource.id })
        assertFalse(fn.noFaceDetected)

        // With no hairstyle chosen, confirm hands the unchanged photo path to the hub as the last
        // result.
        fn.getFunctionBinding().ivConfig.performClick()
        EditorFx.idle(300)
        assertEquals(path, NavigationManager.getParam<String>("ArgsLastResult"))
        assertEquals("FuncMain", EditorFx.currentName())
    }

    @Test
    fun aChosenHairstyleIsDownloadedPlacedOnTheHeadAndConfirmWritesItIntoThePicture() {
        val (fn, path) = openOnFace()
        // the face reads as a woman: her tab is selected; her hairstyle is tapped
        EditorFx.waitUntil { fn.getFunctionBinding().tlFilterTabs.selectedTabPosition == 1 }
        // Finds the 10101 row by id instead of by position, then waits until it is bound before
        // tapping.
        val row = fn.adapter().data.indexOfFirst { it.resource.id == 10101L }
        EditorFx.waitUntil { fn.getFunctionBinding().rvFilterContainer.findViewHolderForAdapterPosition(row) != null }
        fn.getFunctionBinding().rvFilterContainer.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val paste = fn.fadeView as PasteLayout
        // One paste view means the downloaded hairstyle has been placed over the photo.
        EditorFx.waitUntil { paste.getPasteViewCount() == 1 }

        fn.getFunctionBinding().ivConfig.performClick()
        EditorFx.waitUntil { EditorFx.currentName() == "FuncMain" }
        val saved = BitmapFactory.decodeFile(NavigationManager.getParam<String>("ArgsLastResult"))
        // Scales the original to the saved size so that the same pixel is compared in both.
        val photo = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), saved.width, saved.height, true)
        // the hair (dark brown) covers the top of the head, above the face, where the photo is blue
        val x = saved.width / 2
        // One twentieth of the height, e.g. 20 on a 400-pixel picture. That lies above the oval,
        // whose top is at 80 of 400.
        val y = saved.height * 20 / 400
        // There the photo's blue exceeds its red by over 80, while in the saved picture red
        // exceeds blue by over 20, so hair was written in.
        assertTrue(Color.blue(photo.getPixel(x, y)) > Color.red(photo.getPixel(x, y)) + 80)
        assertTrue(Color.red(saved.getPixel(x, y)) > Color.blue(saved.getPixel(x, y)) + 20)
    }

    @Test
    fun withoutAFaceTheNoFaceDialogShowsAndTheToolCloses() {
        val activity = EditorFx.open("FuncHair", EditorFx.photo(face = false))
        // A photo without a face makes the tool show the confirm dialog with the scan-face error
        // text.
        EditorFx.waitUntil { EditorFx.popups(activity).any { it is CommonConfirmDialog } }
        val dialog = EditorFx.popups(activity).first { it is CommonConfirmDialog } as CommonConfirmDialog
        assertEquals(activity.getString(R.string.DC_SpecialEffects_scanFaceError),
            dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        // After the dialog the tool closes back to the hub.
        EditorFx.idle(300)
        assertEquals("FuncMain", EditorFx.currentName())
    }

    @Test
    fun aLockedHairstyleIsSavedAtOnceForSubscribersElseAfterTheUnlockFlow() {
        val locked = FuncResourceInfo(tabId = 201, id = 7, zipUrl = "http://cdn.example/h.zip", mPay = true)
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val (fn, path) = openOnFace()
        // A paid hairstyle set directly as the selection, with its tab taken from the first data
        // row.
        fn.selectedItem = HairAdapter.ItemData(1, fn.adapter().data[0].tab, 0, locked)
        fn.getFunctionBinding().ivConfig.performClick()
        EditorFx.idle(300)
        assertFalse(UnlockDialogState.unlocking)
        assertEquals(path, NavigationManager.getParam<String>("ArgsLastResult"))

        SubscribeStore.saveProduct(null)
        val (fn2, path2) = openOnFace()
        // The function's view context is the activity, which popups() needs to search its window.
        val activity = fn2.attachView.context as com.cs.bd.jaltanor.func.editor.EditorActivity
        fn2.selectedItem = HairAdapter.ItemData(1, fn2.adapter().data[0].tab, 0, locked)
        fn2.getFunctionBinding().ivConfig.performClick()
        // not subscribed: the loading popup shows and the A/B config is asked which unlock to offer
        assertTrue(UnlockDialogState.unlocking)
        assertTrue(EditorFx.popups(activity).any { it is LoadingPopupView })
        // Nothing is passed to the hub while the unlock is pending.
        assertNull(NavigationManager.getParam<String>("ArgsLastResult"))
        // the local config enables no reward entrance (-1), so the hairstyle is granted and saved
        EditorFx.waitUntil { NavigationManager.getParam<String>("ArgsLastResult") == path2 }
        // Extra looper time lets the tool close after the save.
        EditorFx.idle(300)
        assertEquals("FuncMain", EditorFx.currentName())
    }

    /**
     * Casts the container's adapter; this holds only while the hair list is shown.
     */
    private fun HairFunction.adapter(): HairAdapter =
        (getFunctionBinding().rvFilterContainer.adapter as HairAdapter)
}
