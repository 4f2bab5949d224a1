/*
 * Rotates a view around its mapped center so that it turns with the touch point's angle around
 * that center.
 */
package app.gesture.controller

import android.view.MotionEvent
import android.view.View
import app.touch.gesture.TapGestureHandler
import kotlin.math.atan2

open class PivotRotateController: TapGestureHandler() {
	override fun onTapDown(view: View, event: MotionEvent) {
		val center = getMappedCenter()
		val point = getDownCenter()
		val rotation = angleBetween(center.x, center.y, point.x, point.y)

		// Offset is rotation minus the start angle. For example, rotation 30 and a start angle of
		// 90 store -60, so a drag to angle 120 gives 60, turning the view by the finger's 30
		// degrees.
		putExtra("rotation", view.rotation - rotation)
	}

	override fun onDrag(view: View, event: MotionEvent) {
		val center = getMappedCenter()
		val point = getCurrentCenter()
		val rotation = angleBetween(center.x, center.y, point.x, point.y)

		view.rotation = getExtra("rotation", 0f) + rotation
	}

	fun angleBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
		val dx = x2 - x1
		val dy = y2 - y1
		val radians = atan2(dy, dx)
		val degree = Math.toDegrees(radians.toDouble()).toFloat()

		return degree
	}
}
