package app.subscribe.callback

interface ToggleCallback : BooleanCallback {

    /**
     * Gives the state as a value rather than through onEnabled or onDisabled.
     */
    fun onToggle(state: Boolean)

}
