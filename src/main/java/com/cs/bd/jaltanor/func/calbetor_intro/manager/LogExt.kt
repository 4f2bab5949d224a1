package com.cs.bd.jaltanor.func.calbetor_intro.manager

import android.util.Log

/**
 * Logs this text at debug level under the intro generation tag.
 */
internal fun String.logD() {
    Log.d("PortraitZeroShotMixing", this)
}
