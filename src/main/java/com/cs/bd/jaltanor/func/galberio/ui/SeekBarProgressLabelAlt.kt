/*
 * Builds the same string as SeekBarProgressLabel, reading the activity's left and right progress
 * each time it is invoked.
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class SeekBarProgressLabelAlt(
    private val activity: VideoEditorActivity,
) : () -> Any {
    override fun invoke(): String {
        return StringBuilder("leftProgress ")
            .append(activity.leftProgress)
            .append(", rightProgress: ")
            .append(activity.rightProgress)
            .toString()
    }
}
