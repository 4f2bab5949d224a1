/*
 * Adapts Mp4Composer.Listener events to five parameterless callbacks. Each event first logs its
 * payload at debug level (progress, written time, exception text or a fixed label) and then
 * invokes its matching callback. The progress value, time and exception are not passed on, so
 * callers learn only which event happened.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

import app.logging.Logger2
import com.daasuu.mp4compose.composer.Mp4Composer

class ClipVideoListener(
    private val onProgressCallback: () -> Unit,
    private val onWrittenTimeCallback: () -> Unit,
    private val onCompletedCallback: () -> Unit,
    private val onCanceledCallback: () -> Unit,
    private val onFailedCallback: () -> Unit
) :
    Mp4Composer.Listener {
    override fun onProgress(progress: Double) {
        Logger2.debug("VideoEditor_Mp4Composer_onProgress") { progress }
        onProgressCallback.invoke()
    }

    override fun onCanceled() {
        Logger2.debug("VideoEditor_Mp4Composer_onCanceled") { "onCanceled" }
        onCanceledCallback.invoke()
    }

    override fun onCurrentWrittenVideoTime(timeUs: Long) {
        Logger2.debug("VideoEditor_Mp4Composer_onCurrentWrittenVideoTime") { timeUs }
        onWrittenTimeCallback.invoke()
    }

    /**
     * exception may be null; Kotlin's toString on a null reference returns "null" instead of
     * throwing.
     */
    override fun onFailed(exception: Exception?) {
        Logger2.debug("VideoEditor_Mp4Composer_onFailed") { exception.toString() }
        onFailedCallback.invoke()
    }

    override fun onCompleted() {
        Logger2.debug("VideoEditor_Mp4Composer_onCompleted") { "onCompleted" }
        onCompletedCallback.invoke()
    }

}
