/*
 * Moves a view by setting its translation so that it follows the tracked touch center. Tap down
 * stores the offset between translation and touch center as extras, and each drag adds that offset
 * back to the current center. With clampToParent, an axis that would leave too little of the view
 * inside the parent keeps its old translation, while the other axis can still move. With
 * lockedToBounds, once a touch is reported invalid, drags are ignored until the next tap down.
 */
package app.gesture.controller

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.touch.gesture.TapGestureHandler

open class DragController(private val clampToParent: Boolean, private val lockedToBounds: Boolean): TapGestureHandler() {
	private var dragging: Boolean = false

	override fun isValidTouch(view: View, event: MotionEvent): Boolean {
		return checkPointers(view, event, lockedToBounds)
	}

	override fun onInvalidTouch(view: View, event: MotionEvent) {
		dragging = true
	}

	override fun onTapDown(view: View, event: MotionEvent) {
		dragging = false

		// Example: translationX 50 with the touch down at x 200 stores transX -150; a drag to x
		// 260 then gives baseX 110, a 60 px move.
		val point = getDownCenter()
		val diffX = view.translationX - point.x
		val diffY = view.translationY - point.y

		putExtra("transX", diffX)
		putExtra("transY", diffY)
	}

	override fun onDrag(view: View, event: MotionEvent) {
		if (lockedToBounds && dragging) {
			return
		}

		val center = getCurrentCenter()
		val baseX = center.x.plus(getExtra("transX", 0f))
		val baseY = center.y.plus(getExtra("transY", 0f))

		if (clampToParent) {
			// Pixels of the view that have to stay inside the parent
			val ALPHA = 200

			val x = view.x
			val width = view.width.toFloat()
			val expandedWidth = width * view.scaleX
			val dx = baseX - view.translationX

			// The edges assume the scaled size spreads equally on both sides, and dx 0 takes the
			// second branch. Moving right, the left edge must stay ALPHA short of the parent's
			// right side; otherwise, the right edge must stay ALPHA past 0.
			val isWithinX = if (dx > 0f) {
				val parent = view.parent
				val parentWidth = (parent as? ViewGroup)?.width

				(parentWidth == null) || x - (expandedWidth - width) / 2f + dx <= parentWidth - ALPHA
			} else {
				(expandedWidth - width) / 2f + width + x + dx >= ALPHA
			}

			if (isWithinX) {
				view.translationX = baseX
			}

			val y = view.y
			val height = view.height.toFloat()
			val expandedHeight = height * view.scaleY
			val dy = baseY - view.translationY

			val isWithinY = if (dy > 0f) {
				val parent = view.parent
				val parentHeight = (parent as? ViewGroup)?.height

				(parentHeight == null) || y - (expandedHeight - height) / 2f + dy <= parentHeight - ALPHA
			} else {
				(expandedHeight - height) / 2f + height + y + dy >= ALPHA
			}

			if (isWithinY) {
				view.translationY = baseY
			}
		} else {
			view.translationX = baseX
			view.translationY = baseY
		}
	}
}
