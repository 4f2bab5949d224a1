/*
 * Reads the activity's left and right progress when called and joins them, for example 10 and 90
 * give "leftProgress: 10, rightProgress: 90".
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class ScrollProgressText(
    private val activity: VideoEditorActivity,
) : () -> Any {
    override fun invoke(): String {
        return StringBuilder("leftProgress: ")
            .append(activity.leftProgress)
            .append(", rightProgress: ")
            .append(activity.rightProgress)
            .toString()
    }
}
