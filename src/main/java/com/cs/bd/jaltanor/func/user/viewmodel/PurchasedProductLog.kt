/*
 * Produces a log message from the purchased product's string form, building it only when invoked.
 */
package com.cs.bd.jaltanor.func.user.viewmodel

import app.subscribe.order.PurchasedProduct

class PurchasedProductLog(private val purchasedProduct: PurchasedProduct) : () -> String {
    override fun invoke(): String {
        return "purchasedProduct: $purchasedProduct"
    }
}
