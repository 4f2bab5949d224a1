/*
 * Bundles four touch handlers and passes every draw, overlay, underlay and enable call on to each
 * of them in list order. Touch events go to the handlers one at a time in that same order. The
 * first handler that reports consuming an event ends the dispatch, so later handlers never see
 * that event. The companion map is shared state, and MirrorController, PivotScaleController and
 * RemoveController take entries out of it.
 */
package app.gesture

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.touch.icon.CompositeDispatcher
import app.touch.icon.DeleteIconDispatcher
import app.touch.icon.DragIconDispatcher
import app.touch.icon.FlaggedDispatcher
import app.touch.icon.FlipIconDispatcher
import app.touch.icon.RotationDispatcher
import app.touch.icon.SimpleDispatcher
import touch.handler.ToggleableHandler
import com.cs.bd.jaltanor.data.bean.FuncResourceInfoWrapper

class GestureController: ToggleableHandler {
	companion object {
		/*	Resource info of the placed views, keyed by view id.
			An entry is removed and reported to stats on the first remove, flip or scale gesture on its view.
		*/
		var wrappers: MutableMap <Int, FuncResourceInfoWrapper> = mutableMapOf()
	}

	val frameController = DeleteIconDispatcher()

	val twoFingerController = FlipIconDispatcher()

	val limitController = DragIconDispatcher()

	private val dragController = CompositeDispatcher(
		FlaggedDispatcher(),
		SimpleDispatcher(),
		RotationDispatcher(),
	)

	/**
	 * The order of this list sets touch priority: frameController is asked first and
	 * dragController last.
	 */
	private val controllers: List<ToggleableHandler> = listOf(
		frameController,
		twoFingerController,
		limitController,
		dragController,
	)

	var minimumSize: Float = 28f

	var active: Boolean = true

	override fun draw(view: View, canvas: Canvas) {
		controllers.forEach {
			it.draw(view, canvas)
		}
	}

	override fun onTouchEvent(view: View, event: MotionEvent): Boolean {
		// firstOrNull stops at the first handler returning true, so the result is true exactly
		// when some handler consumed the event.
		return controllers
			.firstOrNull { it.onTouchEvent(view, event) } != null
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

	override fun setEnabled(enabled: Boolean) {
		controllers.forEach {
			it.setEnabled(enabled)
		}
	}
}
