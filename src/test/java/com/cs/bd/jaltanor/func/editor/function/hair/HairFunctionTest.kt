package com.cs.bd.jaltanor.func.editor.function.hair

import ads.interstitial.UnlockDialogState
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
        EditorFx.freshFaceSdk()
    }

    @After
    fun tearDown() {
        SubscribeStore.saveProduct(null)
        server.stop()
    }

    private fun facePoints(fn: HairFunction): Array<PointF>? =
        HairFunction::class.java.getDeclaredField("facePoints").apply { isAccessible = true }.get(fn) as Array<PointF>?

    private fun openOnFace(): Pair<HairFunction, String> {
        val photo = EditorFx.photo(face = true)
        EditorFx.open("FuncHair", photo)
        val fn = EditorFx.current() as HairFunction
        EditorFx.waitUntil { facePoints(fn) != null && fn.getFunctionBinding().tlFilterTabs.tabCount == 1 }
        return fn to photo.absolutePath
    }

    @Test
    fun findsTheFaceListsHairstylesAndConfirmPassesThePictureOnToTheHub() {
        val (fn, path) = openOnFace()
        // the two "ear" landmarks lie on the face's left and right edges at the same height
        val (left, right) = facePoints(fn)!!
        assertTrue(left.x < right.x)
        assertEquals(left.y, right.y, 20f)
        assertEquals(2, fn.adapter().data.size) // tab decoration row + the server's hairstyle 10101
        assertFalse(fn.noFaceDetected)

        fn.getFunctionBinding().ivConfig.performClick()
        EditorFx.idle(300)
        assertEquals(path, NavigationManager.getParam<String>("ArgsLastResult"))
        assertEquals("FuncMain", EditorFx.currentName())
    }

    @Test
    fun withoutAFaceTheNoFaceDialogShowsAndTheToolCloses() {
        val activity = EditorFx.open("FuncHair", EditorFx.photo(face = false))
        EditorFx.waitUntil { EditorFx.popups(activity).any { it is CommonConfirmDialog } }
        val dialog = EditorFx.popups(activity).first { it is CommonConfirmDialog } as CommonConfirmDialog
        assertEquals(activity.getString(R.string.DC_SpecialEffects_scanFaceError),
            dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        EditorFx.idle(300)
        assertEquals("FuncMain", EditorFx.currentName())
    }

    @Test
    fun aLockedHairstyleIsSavedAtOnceForSubscribersElseAfterTheUnlockFlow() {
        val locked = FuncResourceInfo(tabId = 201, id = 7, zipUrl = "http://cdn.example/h.zip", mPay = true)
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val (fn, path) = openOnFace()
        fn.selectedItem = HairAdapter.ItemData(1, fn.adapter().data[0].tab, 0, locked)
        fn.getFunctionBinding().ivConfig.performClick()
        EditorFx.idle(300)
        assertFalse(UnlockDialogState.unlocking)
        assertEquals(path, NavigationManager.getParam<String>("ArgsLastResult"))

        SubscribeStore.saveProduct(null)
        val (fn2, path2) = openOnFace()
        val activity = fn2.attachView.context as com.cs.bd.jaltanor.func.editor.EditorActivity
        fn2.selectedItem = HairAdapter.ItemData(1, fn2.adapter().data[0].tab, 0, locked)
        fn2.getFunctionBinding().ivConfig.performClick()
        // not subscribed: the loading popup shows and the A/B config is asked which unlock to offer
        assertTrue(UnlockDialogState.unlocking)
        assertTrue(EditorFx.popups(activity).any { it is LoadingPopupView })
        assertNull(NavigationManager.getParam<String>("ArgsLastResult"))
        // the local config enables no reward entrance (-1), so the hairstyle is granted and saved
        EditorFx.waitUntil { NavigationManager.getParam<String>("ArgsLastResult") == path2 }
        EditorFx.idle(300)
        assertEquals("FuncMain", EditorFx.currentName())
    }

    private fun HairFunction.adapter(): HairAdapter =
        (getFunctionBinding().rvFilterContainer.adapter as HairAdapter)
}
