/*
 * Receives a decoded animated WebP, turns it into a layered filter stack on the preview
 * controller, and starts playback. onDecoded copies the animation metadata into the controller's
 * shared stickConfig and wraps it in an ArtView stored as sessionView. It then decodes the
 * watermark drawable and adds three layers to filterState in a fixed order: session view, sticker
 * element, watermark. Only the gpuImage work is posted to the main thread, where filterState is
 * installed, the renderer's time window is set and onReady fires. onOutOfMemory forwards straight
 * to listener.onError.
 */
package com.cs.bd.jaltanor.func.editor.function.effect.filter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import com.bumptech.glide.integration.webp.WebpImage
import com.cs.bd.jaltanor.core.bean.WatermarkBean
import d.m.a.h.k.render.texture.ArtView
import com.cs.bd.jaltanor.core.render.texture.StickerFilter
import com.cs.bd.jaltanor.core.render.texture.WatermarkFilter
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.cs.bd.jaltanor.util.kit.WebpDecoderThread
import app.art.preview.ArtPreviewController as EffectFilter
import com.jaltanor.editor.R
import java.io.InputStream
import kotlin.jvm.internal.Ref

/**
 * Describe:效果滤镜进行处理
 */
class ProcessCallback constructor(
    private val effectFilter: EffectFilter,
    private val elementRef: Ref.ObjectRef<StickerFilter?>
) : WebpDecoderThread.FrameCallback {
    override fun onDecoded(webpImage: WebpImage, bitmaps: ArrayList<Bitmap>) {
        val stickConfig = effectFilter.stickConfig
        stickConfig.alpha = 1f
        stickConfig.duration = webpImage.duration.toLong()
        stickConfig.frameCount = webpImage.frameCount
        stickConfig.frameBitmaps = bitmaps
        stickConfig.width = webpImage.width.toFloat()
        stickConfig.height = webpImage.height.toFloat()
        // WebpImage gives per-frame durations as an array; they are copied into a new ArrayList
        // because stickConfig stores that type.
        val list: ArrayList<Int> = ArrayList()
        list.addAll(webpImage.frameDurations.toList())
        stickConfig.frameDurations = list
        // 模板资源
        effectFilter.sessionView = ArtView(stickConfig)
        // 水印资源
        val options = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; the purgeable flags are
        // ignored on newer Android versions.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inPurgeable = true
        options.inInputShareable = true
        val `is`: InputStream =
            CommonUtils.getResources2().openRawResource(R.drawable.logo_watermark)
        // use closes the raw stream even when decoding throws.
        val bitmap = `is`.use { BitmapFactory.decodeStream(it, null, options) }
        // If decoding returns null, no layers are added, gpuImage is untouched and neither onReady
        // nor onError fires.
        if (bitmap != null) {
            val watermark = WatermarkBean(
                bitmap,
                effectFilter.previewScaleX.toInt(),
                effectFilter.previewScaleY.toInt(),
                TextFormatUtils.dipToPixels(1, 14),
                true
            )
            val filters = WatermarkFilter(watermark, 1f)
            effectFilter.filterState.addFilter(effectFilter.sessionView)
            // With no element in the ref, the safe call skips the bitmap assignment and the null
            // element is still passed to addFilter.
            elementRef.element?.sourceBitmap = effectFilter.previewBitmap
            effectFilter.filterState.addFilter(elementRef.element)
            effectFilter.filterState.addFilter(filters)
            MainThreadKit.runOnMainThread {
                val gpuImage = effectFilter.gpuImage
                if (gpuImage != null) {
                    gpuImage.setFilter(effectFilter.filterState)
                    val duration: Long = effectFilter.stickConfig.duration
                    // Sets the renderer's window to run from 0 to the full animation duration,
                    // e.g. 0 to 2000 for a 2000 ms WebP.
                    gpuImage.renderer.baseTimestamp = 0L
                    gpuImage.renderer.latestFrameTimestamp = duration
                    // 请求渲染
                    gpuImage.requestRender()
                    // onReady is sent only after the render request is queued, and never when
                    // gpuImage is null.
                    effectFilter.listener?.onReady()
                }
            }
        }
    }

    /**
     * Reading or decoding failed (an IOException or out of memory), so stickConfig keeps its earlier values.
     */
    override fun onOutOfMemory() {
        effectFilter.listener?.onError()
    }
}
