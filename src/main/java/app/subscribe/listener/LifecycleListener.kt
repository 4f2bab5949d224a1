/*
 * Open and close hooks, both no-ops unless an implementer overrides them.
 */
package app.subscribe.listener

interface LifecycleListener {
    // 内容打开
    fun onOpen() {}

    // 内容关闭
    fun onClose() {}
}
