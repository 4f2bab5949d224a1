/*
 * Gives the same text as ScrollProgressText but without a colon after the first label, for example
 * "leftProgress 10, rightProgress: 90".
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class SeekBarProgressLabel(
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
