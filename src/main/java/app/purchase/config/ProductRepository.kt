/*
 * Keeps one cached product list per payment type and arranges it into three ordered slots for a
 * scene. Caches for types "1" and "2" start from SubscribeStore and BuyoutStore products, and
 * cacheProducts replaces them in place. buildProducts reads sku ids from SceneConfig and falls
 * back to ids from pickConfig. It fills each slot with a matching cached product, or with EMPTY if
 * none matches. Call cacheProducts before buildProducts to match against fresh data.
 */
package app.purchase.config

import app.abtest.config.SceneConfig
import app.alliance.usage.CommonUtils
import app.purchase.buyout.BuyoutStore
import app.purchase.observer.BuyoutPurchaseProduct
import app.purchase.observer.SubPurchaseProduct
import app.purchase.subscribe.SubscribeStore
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

object ProductRepository {

    /**
     * Fallback sku ids for slots one to three; each is also the second lookup key when a slot's
     * scene id matches nothing.
     */
    data class ProductConfig(
        val productId1: String,
        val productId2: String,
        val productId3: String,
    )

    /**
     * Each config below repeats one sku id in all three slots, so every slot falls back to the
     * same product.
     */
    private val wxPermanentConfig = ProductConfig(
        "com.wx.permanent",
        "com.wx.permanent",
        "com.wx.permanent",
    )

    private val wxYearConfig = ProductConfig(
        "com.wx.year29.99",
        "com.wx.year29.99",
        "com.wx.year29.99",
    )

    private val alipayYearConfig = ProductConfig(
        "com.alipay.year.29.99",
        "com.alipay.year.29.99",
        "com.alipay.year.29.99",
    )

    private val alipayYearBackupConfig = ProductConfig(
        "com.alipay.year.29.99",
        "com.alipay.year.29.99",
        "com.alipay.year.29.99",
    )

    /**
     * Referencing AppConfig initializes it before the lists below are built, since initializers
     * run in textual order.
     */
    init {
        AppConfig
    }


    /**
     * Cache for payment type "1", seeded with SubscribeStore products wrapped in
     * SubPurchaseProduct.
     */
    private val subscribeProducts = mutableListOf<PurchaseProduct>().apply {
        if (isEmpty()) {
            SubscribeStore.products.forEach {
                add(SubPurchaseProduct(it))
            }
        }
    }
    /**
     * Cache for payment type "2", seeded with BuyoutStore products wrapped in
     * BuyoutPurchaseProduct.
     */
    private val buyoutProducts = mutableListOf<PurchaseProduct>().apply {
        if (isEmpty()) {
            BuyoutStore.products.forEach {
                add(BuyoutPurchaseProduct(it))
            }
        }
    }

    /**
     * Chooses by payment type, then by numeric scene id: type "1" with scene "23" gives
     * wxYearConfig, while "5", "30" or a non-numeric id (parsed as null, so no range matches)
     * gives wxPermanentConfig.
     */
    private fun pickConfig(sceneId: String, paymentType: String): ProductConfig {
        val isWx = paymentType == "1"
        return if (isWx) {
            val sc = sceneId.toIntOrNull();
            if (sc in 22..24) wxYearConfig else if (sc in 1..21) wxPermanentConfig else wxPermanentConfig
        } else if (paymentType == "2") {
            val sc = sceneId.toIntOrNull()
            if (sc in 22..24) alipayYearBackupConfig else if (sc in 1..21) alipayYearConfig else alipayYearConfig
        } else {
            // With an unknown payment type, buildProducts also searches an empty list, so all
            // three slots become EMPTY.
            ProductConfig("-1", "-1", "-1")
        }
    }

    /**
     * Always returns exactly three entries in slot order, drawn from the cache for the payment
     * type.
     */
    fun buildProducts(sceneId: String, paymentType: String, shouldRetain: Boolean): List<PurchaseProduct> {
        val sourceProducts = when (paymentType) {
            "1" -> subscribeProducts
            "2" -> buyoutProducts
            else -> emptyList()
        }
        val config = pickConfig(sceneId, paymentType)
        // When retaining, only slot one gets the scene's retainPrice, and slots two and three use
        // config ids; a missing scene leaves all three null.
        val (r1, r2, r3) = if (shouldRetain) {
            val scene = SceneConfig.findScene(sceneId)
            // 挽留场景仅取第一个价格
            Triple<String?, String?, String?>(scene?.retainPrice, null, null)
        } else {
            val scene = SceneConfig.findScene(sceneId)
            if (scene == null) Triple(null, null, null) else Triple(scene.subPrice, scene.subPrice2, scene.subPrice3)
        }
        // A null or empty scene value is replaced by the config id, so the preferred and fallback
        // keys become the same.
        val firstPrice = if (r1.isNullOrEmpty()) config.productId1 else r1
        val secondPrice = if (r2.isNullOrEmpty()) config.productId2 else r2
        val thirdPrice = if (r3.isNullOrEmpty()) config.productId3 else r3

        val orderedSkuIds = listOf(
            firstPrice to config.productId1,
            secondPrice to config.productId2,
            thirdPrice to config.productId3,
        )

        val reorderedProducts = mutableListOf<PurchaseProduct>()
        sourceProducts.forEach {
            it.skuId
        }
        CommonUtils.getEntranceName(sceneId)
        orderedSkuIds.forEach {
            it.first
        }
        // Each slot tries the scene id, then the config id, and otherwise inserts EMPTY, so
        // positions never shift.
        orderedSkuIds.forEach { fallbackSkuId ->
            val (skuId, fallbackKey) = fallbackSkuId
            // find takes the first match, so one cached product can fill several slots.
            val matched = sourceProducts.find { it.skuId == skuId }
            if (matched != null) {
                reorderedProducts.add(matched.product)
            } else {
                val another = sourceProducts.find { it.skuId == fallbackKey }
                if (another != null) {
                    reorderedProducts.add(another.product)
                } else {
                    "[匹配商品列表] - 匹配失败[${fallbackSkuId}]"
                    reorderedProducts.add(PurchaseProduct.EmptyProduct.EMPTY)
                }
            }
        }
        return reorderedProducts
    }

    /**
     * Replaces the type "1" or "2" cache in place; any other type leaves both caches unchanged.
     */
    fun cacheProducts(paymentType: String, source: List<PurchaseProduct>) {
        if (paymentType == "1") {
            subscribeProducts.clear()
            subscribeProducts.addAll(source)
        } else if (paymentType == "2") {
            buyoutProducts.clear()
            buyoutProducts.addAll(source)
        }
    }
}
