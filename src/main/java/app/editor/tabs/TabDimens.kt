/*
 * Converts 20dp to whole pixels once, using the app's display metrics at first access.
 */
package app.editor.tabs

import android.util.TypedValue
import app.alliance.usage.CommonUtils

object TabDimens {
    val defaultTabWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, CommonUtils.getAppResources().displayMetrics).toInt()
}
