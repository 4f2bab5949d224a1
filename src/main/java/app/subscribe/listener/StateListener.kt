/*
 * Hooks for an integer state change and a reset, both defaulting to no-ops.
 */
package app.subscribe.listener

interface StateListener {
    // 状态变化更新
    fun onStateChanged(state: Int) {}

    // 响应重置
    fun onReset() {}
}
