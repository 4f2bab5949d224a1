/*
 * On a confirmed tap up, reports the view's resource once with tag "3" and removes its map entry.
 * The view is then detached from its parent when that parent is a ViewGroup; otherwise it stays.
 */
package app.gesture.controller

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.gesture.GestureController
import app.touch.gesture.TapGestureHandler
import app.stats.StatsLogger

open class RemoveController: TapGestureHandler() {
	override fun onTapUp(view: View, event: MotionEvent, confirmed: Boolean) {
		if (confirmed) {
			if(GestureController.wrappers[view.id] != null) {
				val wrapper = GestureController.wrappers.remove(view.id)
				StatsLogger.logEvent(
					wrapper!!.isSticker(),
					wrapper.resource.categoryId.toString(),
					wrapper.resource.id.toString(),
					"3"
				)
			}

			val parent = view.parent
			if(parent != null && parent is ViewGroup)
				parent.removeView(view)
		}
	}
}
