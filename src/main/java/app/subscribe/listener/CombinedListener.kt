/*
 * Single listener type joining the state and lifecycle hooks, all with empty defaults.
 */
package app.subscribe.listener

interface CombinedListener : StateListener, LifecycleListener
