/*
 * Puts the activity's output path into the view model, then observes it with
 * CompressOutputObserver.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import app.galberio.editor.ui.CompressOutputObserver

fun VideoEditorActivity.bindCompressOutput() {
    videoEditorViewModel.outputPath.value = outputPath
    videoEditorViewModel.outputPath.observe(this, CompressOutputObserver(this))
}
