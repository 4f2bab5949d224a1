/*
 * Relays video export results to processArgs on the main thread. Both terminal callbacks clear
 * loaded and ask gpuImage to redraw the preview. onError posts its callback before clearing
 * loaded, whereas onSuccess clears loaded before posting.
 */
package com.cs.bd.jaltanor.func.editor.function.effect.filter

import app.video.export.encoder.VideoEncoder
import app.art.preview.ArtPreviewController as EffectFilter
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import java.io.File

/**
 * Describe:视频保存回调
 */
class StickerFilterSaveCallback constructor(private val effectFilter: EffectFilter) :
    VideoEncoder.Callback {
    /**
     * 进度
     */
    override fun onProgress(progress: Float, videoDuration: Long) {
        MainThreadKit.runOnMainThread {
            // Progress and duration pass through unchanged.
            effectFilter.processArgs?.onProgress(
                progress,
                videoDuration
            )
        }
    }

    /**
     * 失败
     */
    override fun onError() {
        MainThreadKit.runOnMainThread { effectFilter.processArgs?.onError() }
        // Unlike the listener call, this redraw request runs on whichever thread called onError.
        effectFilter.gpuImage?.requestRender()
        effectFilter.loaded = false
    }

    /**
     * 保存成功
     */
    override fun onSuccess(file: File) {
        effectFilter.loaded = false
        MainThreadKit.runOnMainThread { effectFilter.processArgs?.onSuccess(file) }
        effectFilter.gpuImage?.requestRender()
    }
}
