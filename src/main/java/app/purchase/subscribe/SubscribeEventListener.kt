/*
 * Routes a successful integer result to onCodeResult, alongside start, finish and retry hooks.
 */
package app.purchase.subscribe

interface SubscribeEventListener : ResultListener<Int> {

    fun onStart()

    fun onFinish()

    fun onRetry()

    fun onCodeResult(code: Int)

    override fun onSuccess(result: Int) = onCodeResult(result)
}
