/*
 * Supplies the current account as a string, or null when there is none.
 */
package app.purchase.callback

interface AccountProvider {
    fun getAccount(): String?
}
