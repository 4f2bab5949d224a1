/*
 * Boolean callback that collapses every outcome into onToggle: true when enabled, false when
 * disabled or on any error.
 */
package app.subscribe.callback

interface ToggleCallback : BooleanCallback {

    fun onToggle(state: Boolean)

    override fun onEnabled() = onToggle(true)

    override fun onDisabled() = onToggle(false)

    override fun onError(from: Int, error: ResultError) = onToggle(false)

}
