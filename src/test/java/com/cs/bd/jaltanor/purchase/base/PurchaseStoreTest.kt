package com.cs.bd.jaltanor.purchase.base

import android.app.Application
import app.subscribe.order.PurchasedProduct
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** P4: the stored purchase is the entitlement; it outlives the store instance and can be cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseStoreTest {

    @Test
    fun storedPurchaseIsReadBackAndCleared() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertFalse(PurchaseStore("key_subs_product_id").isPurchased)

        PurchaseStore("key_subs_product_id").saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val reopened = PurchaseStore("key_subs_product_id")
        assertTrue(reopened.isPurchased)
        assertEquals("trade-1", reopened.getProduct()?.tradeId)

        reopened.saveProduct(null)
        assertFalse(PurchaseStore("key_subs_product_id").isPurchased)
    }
}
