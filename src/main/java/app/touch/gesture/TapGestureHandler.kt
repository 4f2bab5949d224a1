/*
 * Single-finger layer over BaseGestureHandler that treats pointer id 0 as the finger. Each phase
 * first goes through isValidTouch, by default checkPointers with allowMultiPoints false. Accepted
 * events go to onTapDown, onDrag or onTapUp, and rejected ones go to onInvalidTouch. All of these
 * hooks do nothing by default.
 */
package app.touch.gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class TapGestureHandler() : BaseGestureHandler() {

    /**
     * 单指 Pointer Down
     */
    override fun onPointerDown(
        view: View,
        event: MotionEvent
    ) {
        if (isValidTouch(view, event)) {
            onTapDown(view, event)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 单指 Move
     */
    override fun onMove(
        view: View,
        event: MotionEvent
    ) {
        if (isValidTouch(view, event)) {
            onDrag(view, event)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 单指 Pointer Up
     */
    override fun onUp(
        view: View,
        event: MotionEvent
    ) {
        // An up counts as a tap-up only when the lifted pointer has id 0; lifting any other finger
        // goes to onInvalidTouch.
        if (isValidTouch(view, event) && event.getPointerId(event.actionIndex) == 0) {
            // getOrPut yields (0,0) if no down was recorded for id 0.
            val touchStartPoint = downRawPoints.getOrPut(0) { PointF(0f, 0f) }
            // Both axes must be within 5 px inclusive of the unmapped down point: down (100,100),
            // up (104,95) gives true, up (106,100) gives false. event.x and event.y belong to the
            // pointer at index 0.
            val isPressed = (abs(event.x - touchStartPoint.x) <= 5 && abs(event.y - touchStartPoint.y) <= 5)
            onTapUp(view, event, isPressed)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 校验是否单指操作
     */
    protected open fun isValidTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        return checkPointers(view, event, false)
    }

    /**
     * 验证触摸事件是否包含有效的指针组合（以 Pointer 0 为准）
     *
     * @param view 当前处理触摸事件的视图
     * @param event 触摸事件对象
     * @param allowMultiPoints MOVE 事件的校验方式（true：要求只有一个指针且为 Pointer 0；false：只要包含 Pointer 0 即可）
     * @return 当事件包含有效指针组合时返回true，否则返回false
     */
    protected fun checkPointers(
        view: View,
        event: MotionEvent,
        allowMultiPoints: Boolean
    ): Boolean {
        val current = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> true

            MotionEvent.ACTION_MOVE -> {
                val pointerCount = event.pointerCount
                if (allowMultiPoints) {
                    pointerCount == 1 && event.getPointerId(0) == 0
                } else {
                    // Looks for pointer id 0 at any index: ids [1,0] pass here, while the true
                    // branch rejects them because two pointers are present.
                    var target: Int? = null
                    for (i in 0 until pointerCount) {
                        val pid = event.getPointerId(i)
                        if (pid == 0) {
                            target = i
                            break
                        }
                    }
                    if (target != null) true else false
                }
            }

            // On a pointer down or up only the changing pointer counts, and it must have id 0.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                event.getPointerId(event.actionIndex) == 0
            }

            else -> false
        }
        return current
    }

    /**
     * 无效触摸事件处理
     */
    protected open fun onInvalidTouch(
        view: View,
        event: MotionEvent
    ) {
    }

    /**
     * 单指 Down 事件处理
     */
    protected open fun onTapDown(
        view: View,
        event: MotionEvent
    ) {
    }

    /**
     * 单指 Move 事件处理
     */
    protected open fun onDrag(
        view: View,
        event: MotionEvent
    ) {
    }

    /**
     * 单指 Up 事件处理
     * 参数 isPressed 标记抬起点是否在按下点 5 像素范围内（视为点击）
     */
    protected open fun onTapUp(
        view: View,
        event: MotionEvent,
        isPressed: Boolean
    ) {
    }
}
