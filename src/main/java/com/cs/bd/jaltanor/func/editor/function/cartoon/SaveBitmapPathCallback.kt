package com.cs.bd.jaltanor.func.editor.function.cartoon

import app.editor.navigation.FilterHistory

class SaveBitmapPathCallback(
    private val resultPath: String?
) : Function1<FilterHistory, Unit> {
    override fun invoke(resource: FilterHistory) {
        // Adds the result path to the history; a null path adds nothing.
        resultPath?.let { resource.push(it) }
    }
}
