/*
 * Rotates a view by the change in angle of the line between two pointers, acting only while
 * exactly two pointers are down.
 */
package app.gesture.controller

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.touch.gesture.DualPointerGestureHandler
import kotlin.math.atan2

open class RotateController: DualPointerGestureHandler() {
	private var needsReset: Boolean = true
	private var down1: PointF = PointF()
	private var down2: PointF = PointF()
	private var rotationOffset: Float = 0f

	override fun onDualDown(view: View, event: MotionEvent) {
		if (event.pointerCount == 2) {
			needsReset = true
		}
	}

	override fun onDualMove(view: View, event: MotionEvent) {
		if (event.pointerCount == 2) {
			val point1 = getPoint(0)
			val point2 = getPoint(1)

			val dx = point2.x - point1.x
			val dy = point2.y - point1.y
			val radians = atan2(dy, dx)
			val degree = Math.toDegrees(radians.toDouble()).toFloat()

			// The first move after a down or up captures an offset so the view does not jump. For
			// example, rotation 10 with the line at 45 stores -35, and a line at 60 then gives 25.
			if (needsReset) {
				needsReset = false
				rotationOffset = view.rotation - degree
			}

			view.rotation = rotationOffset + degree
		}
	}

	override fun onDualUp(view: View, event: MotionEvent) {
		needsReset = true
	}
}
