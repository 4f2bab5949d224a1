package app.touch.gesture

import android.view.MotionEvent
import android.view.View

/**
 * Routes events to the dual hooks only while pointer ids 0 and 1 are involved, and to
 * onInvalidTouch otherwise.
 */
abstract class DualPointerGestureHandler : BaseGestureHandler() {

    /**
     * 双指 Pointer Down
     */
    override fun onPointerDown(
        view: View,
        event: MotionEvent
    ) {
        if (isValidPointers(view, event)) {
            onDualDown(view, event)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 双指 Move
     */
    override fun onMove(
        view: View,
        event: MotionEvent
    ) {
        if (isValidPointers(view, event)) {
            onDualMove(view, event)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 双指 Pointer Up
     */
    override fun onUp(
        view: View,
        event: MotionEvent
    ) {
        if (isValidPointers(view, event)) {
            onDualUp(view, event)
        } else {
            onInvalidTouch(view, event)
        }
    }

    /**
     * 校验是否为前两个指针的操作
     * POINTER_DOWN 或 POINTER_UP 事件时，检测 actionIndex 对应的 Pointer ID 是否为 0 或 1
     * MOVE 事件时，只接受 Pointer ID 为 0 和/或 1 的一到两个指针
     */
    protected open fun isValidPointers(
        view: View,
        event: MotionEvent
    ): Boolean {
        return when (event.actionMasked) {
            // Single-pointer start and end are always accepted.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> true

            MotionEvent.ACTION_MOVE -> {
                val pc = event.pointerCount
                when (pc) {
                    1 -> {
                        val pid0 = event.getPointerId(0)
                        // A lone remaining pointer is accepted only if its id is 0 or 1.
                        pid0 == 0 || pid0 == 1
                    }

                    2 -> {
                        val pid0 = event.getPointerId(0)
                        val pid1 = event.getPointerId(1)
                        (pid0 == 0 && pid1 == 1) || (pid0 == 1 && pid1 == 0)
                    }

                    else -> false
                }
            }

            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val idx = event.actionIndex
                // This tests the id of the pointer at the action index; only ids 0 and 1 are accepted.
                val pid = event.getPointerId(idx)
                pid == 0 || pid == 1
            }

            else -> false
        }
    }

    /**
     * 双指 Down 事件处理
     */
    protected abstract fun onDualDown(
        view: View,
        event: MotionEvent
    )

    /**
     * 双指 Move 事件处理
     */
    protected abstract fun onDualMove(
        view: View,
        event: MotionEvent
    )

    /**
     * 双指 Up 事件处理
     */
    protected abstract fun onDualUp(
        view: View,
        event: MotionEvent
    )

    /**
     * 无效触摸事件处理
     */
    protected open fun onInvalidTouch(
        view: View,
        event: MotionEvent
    ) {
    }
}
