/*
 * Scales a view by the change in the two pointers' mean distance from its mapped center, acting
 * only while exactly two pointers are down.
 */
package app.gesture.controller

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.touch.gesture.DualPointerGestureHandler
import app.gesture.util.GestureMath

open class ScaleController: DualPointerGestureHandler() {
	private var needsReset: Boolean = true

	private var down1: PointF = PointF()
	private var down2: PointF = PointF()

	private val baseScale: PointF = PointF(1f, 1f)

	override fun onDualDown(view: View, event: MotionEvent) {
		if (event.pointerCount == 2) {
			needsReset = true
		}
	}

	override fun onDualMove(view: View, event: MotionEvent) {
		if (event.pointerCount == 2) {
			val center = getMappedCenter()
			val point1 = getPoint(0)
			val point2 = getPoint(1)

			val dx0 = GestureMath.distance(center, point1)
			val dx1 = GestureMath.distance(center, point2)
			var scale = (dx0 + dx1).div(2f)

			// The first move after a down or up only records the scale per unit distance and
			// leaves the view unchanged. With scale 1 at a mean of 100, a later mean of 130 gives
			// 1.3.
			if (needsReset) {
				needsReset = false
				baseScale.set(view.scaleX / scale, view.scaleY / scale)
				return
			}

			var scaleX = baseScale.x * scale
			var scaleY = baseScale.y * scale

			val context = view.context
			val shortest = GestureMath.dpToPx(context, 0f)
			val rateX = shortest / view.width
			val rateY = shortest / view.height
			// If either axis would fall below the larger of the width and height ratios, both axes
			// snap to that value.
			val minScale = rateX.coerceAtLeast(rateY)

			if (!(scaleX >= minScale && scaleY >= minScale)) {
				scaleX = minScale
				scaleY = minScale
			}

			view.scaleX = scaleX
			view.scaleY = scaleY
		}
	}

	override fun onDualUp(view: View, event: MotionEvent) {
		needsReset = true
	}
}
