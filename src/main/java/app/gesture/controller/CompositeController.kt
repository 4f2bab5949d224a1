/*
 * Groups any number of touch handlers and forwards every draw and touch call to each of them in
 * order.
 */
package app.gesture.controller

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.touch.gesture.TouchHandler

class CompositeController(vararg controllers: TouchHandler): TouchHandler {
	val controllers: Array<out TouchHandler> = controllers

	override fun draw(view: View, canvas: Canvas) {
		controllers.forEach {
			it.draw(view, canvas)
		}
	}

	/**
	 * count walks the whole array, so every child gets the event even after one has consumed it;
	 * the result is true when at least one child did.
	 */
	override fun onTouchEvent(view: View, event: MotionEvent): Boolean {
		return controllers
			.count { it.onTouchEvent(view, event) } > 0
	}

	override fun drawOverlay(view: View, canvas: Canvas) {
		controllers.forEach {
			it.drawOverlay(view, canvas)
		}
	}

	override fun drawUnderlay(view: View, canvas: Canvas) {
		controllers.forEach {
			it.drawUnderlay(view, canvas)
		}
	}
}
