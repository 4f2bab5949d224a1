/*
 * A TouchHandler that can be switched on and off.
 */
package touch.handler

import app.touch.gesture.TouchHandler

interface ToggleableHandler : TouchHandler {
    fun setEnabled(enabled: Boolean)
}
