/*
 * Process-wide shared state: the last account, held atomically, and a nested string map kept in
 * insertion order.
 */
package app.purchase.subscribe.alipay

import java.util.concurrent.atomic.AtomicReference

object SubscribeCache {

    @JvmField
    val lastAccount = AtomicReference<String>()

    @JvmField
    val cache: MutableMap<String, MutableMap<String, String>> = LinkedHashMap()

}
