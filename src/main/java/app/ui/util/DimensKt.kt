/*
 * Converts dp to px by display density; 2dp at density 1.5 gives 3px.
 */
package app.ui.util

import android.util.TypedValue
import app.alliance.usage.CommonUtils

fun dpToPx(dp: Float): Float {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            CommonUtils.getResources2().getDisplayMetrics())
    return px
}
