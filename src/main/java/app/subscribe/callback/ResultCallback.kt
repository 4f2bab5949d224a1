/*
 * Generic result callback; onFailed by default wraps its code and message into a ResultError and
 * forwards both to onError.
 */
package app.subscribe.callback

interface ResultCallback<T> {

    /**
     * 成功返回结果的回调点。
     *
     */
    fun onSuccess(result: T)

    /**
     * 当结果产生失败时，对错误的回调。
     *
     * @param error 错误信息封装体
     */
    fun onError(from: Int, error: ResultError)

    /**
     * 对错误的回调。
     */
    fun onFailed(from: Int, msg: String) = onError(from, ResultError(from, msg))
}
