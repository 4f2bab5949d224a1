/*
 * Keeps one settable, nullable VideoPlayer reference in a ViewModel, exposed to Java as a plain
 * field.
 */
package com.cs.bd.jaltanor.func.home.viewmodel

import androidx.lifecycle.ViewModel
import app.editor.listener.VideoPlayer

class HomeViewModel : ViewModel() {
    @JvmField var streamAdapter: VideoPlayer? = null
}
