/*
 * Joins both listeners with UI hooks; the loading and refresh hooks default to doing nothing.
 */
package app.purchase.callback

interface PurchaseCallbacks : ProductsListener, PurchaseListener {

    fun showLoading() {
        // 显示loading
    }

    fun hideLoading() {
        // 隐藏loading
    }

    fun refresh() {
        // 刷新UI
    }

    fun selectProduct(productId: String)

    fun retry()
}
