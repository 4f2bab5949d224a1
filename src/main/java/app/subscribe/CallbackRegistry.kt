/*
 * Process-wide mutable map from String keys to LifecycleListener instances; a duplicate key
 * replaces the earlier listener.
 */
package app.subscribe

import app.subscribe.listener.LifecycleListener

/**
 * 管理类库相关回调的相关逻辑。
 *
 * 目前仅针对 [LifecycleListener] 类型。
 */
object CallbackRegistry {

    val listeners = mutableMapOf<String, LifecycleListener>()

}
