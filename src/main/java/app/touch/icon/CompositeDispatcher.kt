/*
 * Fans touch and drawing calls out to a fixed list of ToggleableHandler children, in the order
 * given, but only while its own enabled flag is set; it starts disabled. setEnabled stores the
 * flag and pushes the same value to each child.
 */
package app.touch.icon

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import touch.handler.ToggleableHandler

class CompositeDispatcher(
    vararg val dispatchers: ToggleableHandler
) : ToggleableHandler {

    /**
     * 启用标记
     */
    private var enabled = false

    override fun onTouchEvent(
        view: View,
        event: MotionEvent
    ): Boolean {
        // count, unlike any, calls onTouchEvent on every child, so all children see each event;
        // the result is true when at least one consumed it.
        return if (enabled) dispatchers.count { it.onTouchEvent(view, event) } > 0 else false
    }

    override fun draw(
        view: View,
        canvas: Canvas
    ) {
        if (enabled) {
            dispatchers.forEach {
                it.draw(view, canvas)
            }
        }
    }

    override fun drawUnderlay(
        view: View,
        canvas: Canvas
    ) {
        if (enabled) {
            dispatchers.forEach {
                it.drawUnderlay(view, canvas)
            }
        }
    }

    override fun drawOverlay(
        view: View,
        canvas: Canvas
    ) {
        if (enabled) {
            dispatchers.forEach {
                it.drawOverlay(view, canvas)
            }
        }
    }

    /**
     * 设置启用状态
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        dispatchers.forEach {
            it.setEnabled(enabled)
        }
    }
}
