package app.purchase.callback

import androidx.annotation.MainThread
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

/**
 * 商品相关监听
 */
interface ProductsListener {

    /**
     * 获取商品列表成功
     */
    @MainThread
    fun onProductsUpdated(products: List<PurchaseProduct>)
}
