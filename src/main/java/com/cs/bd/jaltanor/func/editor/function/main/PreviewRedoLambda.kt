/*
 * Redo callback: moves the history tail one node forward when a next node exists, then refreshes
 * the preview and its buttons.
 */
package com.cs.bd.jaltanor.func.editor.function.main

import app.editor.navigation.FilterHistory

class PreviewRedoLambda(private val mainFunction: MainFunction) : (FilterHistory) -> Unit {
    override fun invoke(history: FilterHistory) {
        history.tail.next?.let {
            history.tail = it
            mainFunction.refreshPreview(false)
            mainFunction.updateActionButtons(true)
        }
    }
}
