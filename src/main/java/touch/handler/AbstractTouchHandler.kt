/*
 * Wraps a TouchHandler controller and forwards all three draw calls to it unchanged. It gates
 * touches: events pass only while enabled, and only for a gesture whose ACTION_DOWN the subclass's
 * isHit accepts.
 */
package touch.handler

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.touch.gesture.TouchHandler

abstract class AbstractTouchHandler(
        val controller: TouchHandler
) : ToggleableHandler {
    private var enabled = false
    val isEnabled: Boolean get() = enabled
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture.
     */
    var hit = false
    override fun draw(view: View, canvas: Canvas) {
        controller.draw(view, canvas)
    }

    override fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        // Returns before hit is updated, so if enabling happens mid-gesture, the previous
        // gesture's hit applies until the next down.
        if (!enabled) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            hit = isHit(view, event)
        }
        if (!hit) return false
        return controller.onTouchEvent(view, event)
    }

    override fun drawOverlay(view: View, canvas: Canvas) {
        controller.drawOverlay(view, canvas)
    }

    override fun drawUnderlay(view: View, canvas: Canvas) {
        controller.drawUnderlay(view, canvas)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only stores the flag; a change has no other effect.
        if (this.enabled != enabled) {
            this.enabled = enabled
        }
    }

    abstract fun isHit(view: View, event: MotionEvent): Boolean
}
