/*
 * Groups the settings for an animated frame sequence: the per-frame durations and bitmaps, a frame
 * count, a total duration, a size and an alpha, with equality taken over all seven fields.
 */
package com.cs.bd.jaltanor.core.bean

import android.graphics.Bitmap

/**
 * Every argument has a default, so StickConfigBean() yields empty lists, zero count, duration and
 * size, and a fully opaque alpha of 1F; all fields stay mutable after construction.
 */
class StickConfigBean(
    var frameDurations : ArrayList<Int> = ArrayList(),
    var frameBitmaps : ArrayList<Bitmap> = ArrayList(),
    var frameCount : Int = 0,
    var duration : Long = 0L,
    var width : Float = 0F,
    var height : Float = 0F,
    var alpha : Float = 1F
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickConfigBean) return false

        // ArrayList equality checks that both lists have the same size and that elements match
        // pairwise in order, using each element's own equals.
        if (frameDurations != other.frameDurations) return false
        if (frameBitmaps != other.frameBitmaps) return false
        if (frameCount != other.frameCount) return false
        if (duration != other.duration) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (alpha != other.alpha) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds into the hash as result = 31 * result + fieldHash, so equal field
        // values always give equal hashes and the frameCount Int is added directly.
        var result = frameDurations.hashCode()
        result = 31 * result + frameBitmaps.hashCode()
        result = 31 * result + frameCount
        result = 31 * result + duration.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickConfigBean(frameDurations=$frameDurations, frameBitmaps=$frameBitmaps, frameCount=$frameCount, duration=$duration, width=$width, height=$height, alpha=$alpha)"
    }


}
