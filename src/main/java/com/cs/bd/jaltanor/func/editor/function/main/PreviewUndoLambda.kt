/*
 * Undo callback: when the history has a previous step, moves the tail back one node, then redraws
 * the result and updates the controls.
 */
package com.cs.bd.jaltanor.func.editor.function.main

import app.editor.navigation.FilterHistory

class PreviewUndoLambda(private val mainFunction: MainFunction) : (FilterHistory) -> Unit {
    override fun invoke(history: FilterHistory) {
        if (history.hasPrevious()) {
            history.tail.previous?.let {
                history.tail = it
            }
            mainFunction.refreshPreview(false)
            mainFunction.updateActionButtons(true)
        }
    }
}
