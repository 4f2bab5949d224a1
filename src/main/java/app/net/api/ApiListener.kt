/*
 * Callback contract with separate hooks for success data, failure, empty results and messages.
 */
package app.net.api

interface ApiListener {
    fun <T> onSuccess(data: T)
    fun onFailure(msg: String)
    fun onEmpty()
    fun onMessage(msg: String)
}
