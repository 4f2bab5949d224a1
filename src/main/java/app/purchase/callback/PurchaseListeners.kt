package app.purchase.callback

/**
 * 支付监听
 *
 */
class PurchaseListeners(vararg val listeners: PurchaseCallbacks)
