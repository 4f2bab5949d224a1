/*
 * Checks the effect tool against the local server: the list it loads, and what confirm does with
 * no selection, with a free effect and with a paid one. The paid case runs both with and without a
 * stored subscription. Each test opens the editor on FuncEffect and waits until the one tab has
 * arrived, then sets the selection directly on the function instead of tapping a row. The unlock
 * flag and the current popup are static, so setUp resets them and tearDown clears the saved
 * subscription before stopping the server.
 */
package com.cs.bd.jaltanor.func.editor.function.effect

import ads.interstitial.UnlockDialogState
import app.art.preview.ArtPreviewController
import app.log.CurrentPopupHolder
import app.purchase.subscribe.SubscribeStore
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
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

/** The effect tool lists the server's effects; confirm saves the chosen one, a locked one after the unlock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EffectFunctionTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        EditorFx.phoneStorage()
        StoreKit.getMmkv().clear()
        // Static values outlive the previous test; a stale flag or popup would change what
        // saving() and the unlock assertions see.
        UnlockDialogState.unlocking = false
        CurrentPopupHolder.popupView = null
    }

    @After
    fun tearDown() {
        // Clears the subscription so that a later test does not start subscribed.
        SubscribeStore.saveProduct(null)
        server.stop()
    }

    private fun openEffects(): Pair<EditorActivity, EffectFunction> {
        val activity = EditorFx.open("FuncEffect", EditorFx.photo(face = true))
        val fn = EditorFx.current() as EffectFunction
        // One tab means the server's effect list has loaded.
        EditorFx.waitUntil { fn.mFunctionBinding.tlEffectTabs.tabCount == 1 }
        return activity to fn
    }

    /** The save's loading mask (the unlock flow's own popup is CurrentPopupHolder's). */
    private fun saving(activity: EditorActivity) =
        EditorFx.popups(activity).any { it is LoadingPopupView && it !== CurrentPopupHolder.popupView }

    /**
     * Selects effect 10401 at row 1 of the first tab, and pay decides whether confirm goes through
     * the unlock flow.
     */
    private fun select(fn: EffectFunction, pay: Boolean) {
        val adapter = fn.mFunctionBinding.rvEffectContainer.adapter as EffectAdapter
        val res = FuncResourceInfo(tabId = 204, id = 10401, zipUrl = "http://cdn.example/e.zip", mPay = pay)
        fn.selectedItem = EffectAdapter.FilterItem(1, adapter.data[1].tab, 0, res, ArtPreviewController(res))
    }

    @Test
    fun listsTheServersEffectsAndConfirmSavesTheSelectedOne() {
        val (activity, fn) = openEffects()
        val adapter = fn.mFunctionBinding.rvEffectContainer.adapter as EffectAdapter
        // one tab (204 "特效"): its decoration row, then effect 10401
        assertEquals(listOf(0, 1), adapter.data.map { it.itemType })
        assertEquals(10401L, adapter.data[1].resource.id)

        select(fn, pay = false)
        // A free selection starts the save at once: the mask shows, no unlock begins, and the tool
        // stays open while it saves.
        fn.mFunctionBinding.ivSave.performClick()
        EditorFx.idle(200)
        assertTrue(saving(activity))
        assertFalse(UnlockDialogState.unlocking)
        assertEquals("FuncEffect", EditorFx.currentName())
    }

    @Test
    fun confirmWithNothingSelectedOnlyClosesTheTool() {
        val (activity, fn) = openEffects()
        // With nothing selected, confirm shows no mask and returns to the hub.
        fn.mFunctionBinding.ivSave.performClick()
        EditorFx.idle(300)
        assertFalse(saving(activity))
        assertEquals("FuncMain", EditorFx.currentName())
    }

    @Test
    fun aLockedEffectIsSavedAtOnceForSubscribersElseAfterTheUnlockFlow() {
        // A stored purchase makes the user a subscriber, so the paid effect saves just like a free
        // one.
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val (activity, fn) = openEffects()
        select(fn, pay = true)
        fn.mFunctionBinding.ivSave.performClick()
        EditorFx.idle(200)
        assertTrue(saving(activity))
        assertFalse(UnlockDialogState.unlocking)

        SubscribeStore.saveProduct(null)
        val (activity2, fn2) = openEffects()
        select(fn2, pay = true)
        fn2.mFunctionBinding.ivSave.performClick()
        // not subscribed: the unlock popup shows and the A/B config is asked which unlock to offer
        assertTrue(UnlockDialogState.unlocking)
        assertTrue(CurrentPopupHolder.popupView is LoadingPopupView)
        // The save has not started while the unlock popup is up.
        assertFalse(saving(activity2))
        // the local config enables no reward entrance (-1): the popup goes and the effect is saved
        EditorFx.waitUntil { saving(activity2) }
        // The unlock popup has been dismissed by the time the save mask appears.
        assertFalse(CurrentPopupHolder.popupView!!.isShow)
        // the unlock is over: back is no longer held for it
        assertFalse(UnlockDialogState.unlocking)
    }
}
