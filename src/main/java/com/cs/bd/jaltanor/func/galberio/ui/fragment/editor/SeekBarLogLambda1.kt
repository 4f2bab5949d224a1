/*
 * Builds a log message from the fragment's left and right progress, read only when invoked.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.editor

class SeekBarLogLambda1(
    private val fragment: VideoEditorFragment
) : () -> String {

    override fun invoke(): String {
        return "leftProgress ${fragment.leftProgress}, rightProgress: ${fragment.rightProgress}"
    }
}
