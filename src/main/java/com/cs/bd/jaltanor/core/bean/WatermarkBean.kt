/*
 * Describes a watermark to place on a video: the bitmap, the target video's width and height, a
 * margin and a visibility flag, all fixed at construction and all used for equality.
 */
package com.cs.bd.jaltanor.core.bean

import android.graphics.Bitmap

/**
 * visible is private, so code outside the class cannot read it, but it still takes part in equals
 * and hashCode and appears in toString.
 */
class WatermarkBean(val bitmap: Bitmap, val videoWidth: Int, val videoHeight: Int, val margin: Int, private val visible: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkBean) return false

        if (bitmap != other.bitmap) return false
        if (videoWidth != other.videoWidth) return false
        if (videoHeight != other.videoHeight) return false
        if (margin != other.margin) return false
        if (visible != other.visible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + videoWidth
        result = 31 * result + videoHeight
        result = 31 * result + margin
        // The Boolean adds 1 when visible and 0 otherwise, so two watermarks that differ only in
        // visibility get different hashes.
        result = 31 * result + if (visible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "WatermarkBean(bitmap=$bitmap, videoWidth=$videoWidth, videoHeight=$videoHeight, margin=$margin, visible=$visible)"
    }
}
