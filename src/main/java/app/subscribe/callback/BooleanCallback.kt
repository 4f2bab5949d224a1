/*
 * Result callback that splits a Boolean success into onEnabled for true and onDisabled for false.
 */
package app.subscribe.callback

interface BooleanCallback : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) = if (result) onEnabled() else onDisabled()

    /***
     * 回调True所触发的的回调函数。
     */
    fun onEnabled()

    /***
     * 回调False触发的回调函数。
     */
    fun onDisabled()
}
