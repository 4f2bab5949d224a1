package app.ui.statusbar

import android.app.Activity
import com.jaeger.library.StatusBarUtil

/** Tints the status bar of [activity] with [color] at [alpha] (0 clear to 255 opaque). */
object StatusBarTint {
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        StatusBarUtil.setColor(activity, color, alpha)
    }
}
