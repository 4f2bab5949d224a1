/*
 * Keeps one PurchasedProduct per storeKey in MMKV as JSON and mirrors whether one exists into
 * LiveData. getProduct reads and parses the stored JSON only when first needed. saveProduct
 * updates the cache and storage and then posts the new purchased flag, and update is an alias for
 * saveProduct.
 */
package com.cs.bd.jaltanor.purchase.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.Gson
import app.subscribe.order.PurchasedProduct

open class PurchaseStore(val storeKey: String) {

    /**
     * Seeded from isPurchased on first access, which itself triggers the first getProduct load.
     */
    private val purchasedStateLD: MutableLiveData<Boolean> by lazy {
        MutableLiveData(isPurchased)
    }

    /**
     * Stays null until the first load or save; once it is set, even to an empty string, getProduct
     * stops reading MMKV.
     */
    private var cachedJson: String? = null
    private var cachedProduct: PurchasedProduct? = null

    val isPurchased: Boolean
        get() = getProduct() != null

    fun getProduct(): PurchasedProduct? {
        var product: PurchasedProduct? = cachedProduct
        // After any load or save this read is skipped, so a null product is also served from the
        // cache. A missing key becomes an empty string and yields null.
        if (product == null && cachedJson == null) {
            cachedJson = StoreKit.mmkv.decodeString(storeKey).orEmpty()
            product = if (!cachedJson.isNullOrEmpty()) {
                try {
                    Gson().fromJson(cachedJson, PurchasedProduct::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            cachedProduct = product
        }
        return product
    }

    fun saveProduct(product: PurchasedProduct?) {
        cachedProduct = product
        val json = if (product == null) {
            ""
        } else {
            Gson().toJson(product)
        }
        // A null product is persisted as an empty string, which getProduct later reads back as no
        // purchase.
        StoreKit.mmkv.putString(storeKey, json)
        cachedJson = json
        // postValue allows saving off the main thread; observers receive the value on the main
        // thread.
        purchasedStateLD.postValue(isPurchased)
    }

    fun update(product: PurchasedProduct?) {
        saveProduct(product)
    }

    fun getPurchasedStateLiveData(): LiveData<Boolean> {
        return purchasedStateLD
    }
}
