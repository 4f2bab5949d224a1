/*
 * Toggles a horizontal mirror of a view on each confirmed tap and draws it by swapping the canvas
 * matrix. drawOverlay saves the canvas and installs the mirrored matrix, and draw restores to that
 * save count. The mirroring therefore covers whatever is drawn between those two calls.
 */
package app.gesture.controller

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import app.gesture.GestureController
import app.touch.gesture.TapGestureHandler
import app.stats.StatsLogger

open class MirrorController: TapGestureHandler() {
	private val matrix: Matrix = Matrix()
	private val matrixValues: FloatArray = FloatArray(9)

	private var mirrored: Boolean = false
	private var saveCount: Int = 0

	override fun draw(view: View, canvas: Canvas) {
		if (mirrored) {
			canvas.restoreToCount(saveCount)
		}
	}

	override fun drawOverlay(view: View, canvas: Canvas) {
		if (mirrored) {
			saveCount = canvas.save()

			// Hardware path: the current matrix is post-scaled by -1 in x and then shifted by the
			// canvas width, so x maps to width minus x.
			if (canvas.isHardwareAccelerated) {
				canvas.matrix.getValues(matrixValues)
				matrix.setValues(matrixValues)
				matrix.postScale(-1f, 1f)
				matrix.postTranslate(canvas.width.toFloat(), 0f)
			} else {
				view.matrix.getValues(matrixValues)

				matrixValues[0] *= -1f
				matrixValues[3] *= -1f
				matrixValues[2] -= matrixValues[0] * view.width - view.left
				matrixValues[5] -= matrixValues[3] * view.width - view.top

				matrix.setValues(matrixValues)
			}

			canvas.setMatrix(matrix)
		}
	}

	override fun onTapUp(view: View, event: MotionEvent, confirmed: Boolean) {
		if (confirmed) {
			// Reports the view's resource once with tag "2" and drops it from the shared map.
			if(GestureController.wrappers[view.id] != null) {
				val wrapper = GestureController.wrappers.remove(view.id)
				StatsLogger.logEvent(
					wrapper!!.isSticker(),
					wrapper.resource.categoryId.toString(),
					wrapper.resource.id.toString(),
					"2"
				)
			}

			mirrored = !mirrored
			view.postInvalidate()
		}
	}
}
