/*
 * Factory that supplies a fresh, empty MutableLiveData for media load results on each call.
 */
package com.cs.bd.jaltanor.func.album

import androidx.lifecycle.MutableLiveData
import album.media.source.MediaLoadResult

object MediaLiveDataProvider : () -> MutableLiveData<MediaLoadResult> {
    override fun invoke(): MutableLiveData<MediaLoadResult> {
        return MutableLiveData()
    }
}
