package app.gesture.util

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import kotlin.math.hypot

object GestureMath {
    /** Straight-line distance between two points. */
    fun distance(a: PointF, b: PointF): Float = hypot(a.x - b.x, a.y - b.y)

    /** dp to pixels for the context's display. */
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
