package d.m.a.h.k.render.texture

import android.graphics.Bitmap
import com.cs.bd.jaltanor.core.bean.StickConfigBean
import com.cs.bd.jaltanor.core.bean.WatermarkBean
import java.nio.FloatBuffer

/**
 * An overlay layer of the art preview and of the effect video: either the animated frames of a
 * StickConfigBean, the frame shown chosen by the render timestamp, or a still watermark.
 */
open class ArtView private constructor(
    val stickConfig: StickConfigBean?,
    val watermark: WatermarkBean?,
    val alpha: Float
) : BitmapInputFilter() {

    constructor(stickConfig: StickConfigBean) : this(stickConfig, null, stickConfig.alpha)

    constructor(watermark: WatermarkBean, alpha: Float) : this(null, watermark, alpha)

    init {
        watermark?.let { bitmap = it.bitmap }
    }

    /** Index of the frame shown at timestamp (ms); the animation loops over its total duration. */
    fun frameIndexAt(timestamp: Long): Int {
        val config = stickConfig ?: return 0
        val durations = config.frameDurations
        if (durations.isEmpty()) return 0
        val total = durations.sum()
        if (total <= 0) return 0
        var t = timestamp % total
        for (i in durations.indices) {
            if (t < durations[i]) return i
            t -= durations[i]
        }
        return durations.size - 1
    }

    override fun drawFrame(textureId: Int, cubeBuffer: FloatBuffer?, textureBuffer: FloatBuffer?, timestamp: Long) {
        stickConfig?.frameBitmaps?.getOrNull(frameIndexAt(timestamp))?.let { frame: Bitmap ->
            if (frame !== bitmap) {
                onDestroy()
                bitmap = frame
            }
        }
        super.drawFrame(textureId, cubeBuffer, textureBuffer, timestamp)
    }
}
