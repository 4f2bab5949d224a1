package com.cs.bd.jaltanor.core.gpuimage.filter

import android.graphics.Bitmap
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import d.m.a.h.k.render.texture.BitmapInputFilter

/**
 * The first layer of a chain: the photo, fitted (scaleType) into a frame of width x height.
 */
class Input(
    source: Bitmap,
    val width: Float,
    val height: Float,
    val scaleType: ArtGPUImage.ScaleType
) : BitmapInputFilter() {
    init {
        bitmap = source
    }
}
