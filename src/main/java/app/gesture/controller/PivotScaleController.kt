/*
 * Scales a view by how the touch point's distance from its mapped center changes since tap down,
 * with a floor on the scaled size. Tap down also reports the view's resource once with tag "1" and
 * removes it from the shared map.
 */
package app.gesture.controller

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.gesture.GestureController
import app.touch.gesture.TapGestureHandler
import app.stats.StatsLogger
import kotlin.math.pow
import kotlin.math.sqrt

open class PivotScaleController: TapGestureHandler() {
	var minSize: Float = 0f

	override fun onTapDown(view: View, event: MotionEvent) {
		if(GestureController.wrappers[view.id] != null) {
			val wrapper = GestureController.wrappers.remove(view.id)
			StatsLogger.logEvent(
				wrapper!!.isSticker(),
				wrapper.resource.categoryId.toString(),
				wrapper.resource.id.toString(),
				"1"
			)
		}

		val center = getMappedCenter()
		val point = getDownCenter()

		val dx = center.x - point.x
		val dy = center.y - point.y
		val scale = sqrt(dx.pow(2) + dy.pow(2))

		// Storing the scale per unit distance makes later scales proportional to distance: scaleX
		// 1 at distance 100 stores 0.01, and a distance of 150 then yields 1.5.
		putExtra("scaleX", view.scaleX / scale)
		putExtra("scaleY", view.scaleY / scale)
	}

	override fun onDrag(view: View, event: MotionEvent) {
		val center = getMappedCenter()
		val point = getCurrentCenter()

		val dx = center.x - point.x
		val dy = center.y - point.y
		val scale = sqrt(dx.pow(2) + dy.pow(2))

		var scaleX = getExtra("scaleX", 0f) * scale
		var scaleY = getExtra("scaleY", 0f) * scale

		val context = view.context
		val shortest = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minSize, context.resources.displayMetrics).toInt().toFloat()

		val rateX = shortest / view.width
		val rateY = shortest / view.height
		// The larger ratio makes both scaled sides reach minSize dp; if either axis is below it,
		// both axes are set to it.
		val minScale = rateX.coerceAtLeast(rateY)

		if (!(scaleX >= minScale && scaleY >= minScale)) {
			scaleX = minScale
			scaleY = minScale
		}

		view.scaleX = scaleX
		view.scaleY = scaleY
	}
}
