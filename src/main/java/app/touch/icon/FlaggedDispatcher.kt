/*
 * Passes a DragController built with the given clampToParent and lockedToBounds flags, both true
 * by default, to AbstractTouchHandler, and reports every event as a hit wherever it lands.
 */
package app.touch.icon

import android.view.MotionEvent
import android.view.View
import app.gesture.controller.DragController
import touch.handler.AbstractTouchHandler

class FlaggedDispatcher(
    clampToParent: Boolean = true,
    lockedToBounds: Boolean = true
) : AbstractTouchHandler(DragController(clampToParent = clampToParent, lockedToBounds = lockedToBounds)) {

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
