/*
 * Contract for a handler attached to a view: onTouchEvent returns whether the event was consumed,
 * and three calls paint on the view's canvas.
 */
package app.touch.gesture

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

// 核心Touch处理器接口
interface TouchHandler {
    fun onTouchEvent(
        view: View,
        event: MotionEvent
    ): Boolean

    fun draw(
        view: View,
        canvas: Canvas
    )

    fun drawUnderlay(
        view: View,
        canvas: Canvas
    )

    fun drawOverlay(
        view: View,
        canvas: Canvas
    )
}
