/*
 * Passes a ScaleController to AbstractTouchHandler and reports every event as a hit, regardless of
 * its position.
 */
package app.touch.icon

import android.view.MotionEvent
import android.view.View
import app.gesture.controller.ScaleController
import touch.handler.AbstractTouchHandler

class RotationDispatcher : AbstractTouchHandler(ScaleController()) {

    /**
     * 是否点击到实际元素
     */
    override fun isHit(
        view: View,
        event: MotionEvent
    ): Boolean {
        return true
    }
}
