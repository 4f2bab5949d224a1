/*
 * Maps a source product list to the list callers should show.
 */
package app.purchase.callback

import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

interface ProductFilter {
    fun filter(source: List<PurchaseProduct>): List<PurchaseProduct>;
}
