/*
 * Passes a RotateController to AbstractTouchHandler and reports every event as a hit, regardless
 * of its position.
 */
package app.touch.icon

import android.view.MotionEvent
import android.view.View
import app.gesture.controller.RotateController
import touch.handler.AbstractTouchHandler

class SimpleDispatcher : AbstractTouchHandler(RotateController()) {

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
