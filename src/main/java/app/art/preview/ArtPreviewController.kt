package app.art.preview

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import app.jaltanor.core.business.config.AppSettings
import app.video.export.encoder.VideoEncoder
import app.core.render.ArtFilterGroup
import d.m.a.h.k.render.FilterListTask
import d.m.a.h.k.render.texture.ArtRenderer
import d.m.a.h.k.render.texture.ArtView
import com.cs.bd.jaltanor.core.bean.StickConfigBean
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.util.kit.WebpDecoderThread
import app.alliance.usage.CommonUtils.getApplication
import com.cs.bd.jaltanor.core.gpuimage.filter.BlendFilter
import com.cs.bd.jaltanor.core.gpuimage.filter.Input
import com.cs.bd.jaltanor.core.render.texture.StickerFilter
import com.cs.bd.jaltanor.func.editor.function.effect.filter.ProcessCallback
import com.cs.bd.jaltanor.func.editor.function.effect.filter.StickerFilterSaveCallback
import kotlin.jvm.internal.Ref

/**
 * The preview state of one effect resource; the effect page builds its GL layers through it.
 */
class ArtPreviewController(private val source: FuncResourceInfo) {
    var timestamp: Long = AppSettings.startTime

    var previewScaleX: Float = 0f
    var previewScaleY: Float = 0f

    var processArgs: VideoEncoder.Callback? = null
    var gpuImage: ArtGPUImage? = null
    var sessionView: ArtView? = null
    var renderer: ArtRenderer? = null
    var decoderThread: WebpDecoderThread? = null
    var previewListener: PreviewListener? = null

    private var statusText: String = "null"

    var stickConfig: StickConfigBean = StickConfigBean()
    var filterState: ArtFilterGroup = ArtFilterGroup()

    var previewBitmap: Bitmap? = null

    var loaded = false

    interface PreviewListener {
        fun onReady()

        fun onError()
    }

    fun release() {
        decoderThread?.recycleFrames()
        gpuImage?.deleteImage()

        // Filters are passed to the renderer before the lists are cleared below, and only when
        // there is at least one.
        gpuImage?.let { gpuImage ->
            val filters = filterState.filters
            val renderer = gpuImage.renderer
            if (filters.isNotEmpty()) {
                renderer.runOnDraw(FilterListTask(filters))
            }
        }
        // Both lists are cleared under the same lock, so no holder of that lock ever sees one
        // emptied without the other.
        synchronized(filterState) {
            filterState.filters.clear()
            filterState.mergedFilters.clear()
        }
    }

    data class Args(
        var srcBitmap: Bitmap,
        var lifecycleOwner: LifecycleOwner,
        val glSurfaceView: GLSurfaceView,
        val surfaceView: SurfaceView,
    ) {
        /**
         * Each Args creates its own ArtGPUImage. Because it is declared in the body, it is not
         * part of the data class's equals, hashCode or copy.
         */
        val gpuImage = ArtGPUImage(getApplication()).apply {
            setGLSurfaceView(glSurfaceView)
        }
    }

    /* The same state under the names the effect page (EffectFunction) uses. */
    val resource: FuncResourceInfo get() = source
    var sourceBitmap: Bitmap?
        get() = previewBitmap
        set(value) { previewBitmap = value }
    var previewWidth: Float
        get() = previewScaleX
        set(value) { previewScaleX = value }
    var previewHeight: Float
        get() = previewScaleY
        set(value) { previewScaleY = value }
    var listener: PreviewListener?
        get() = previewListener
        set(value) { previewListener = value }
    var saveCallback: VideoEncoder.Callback?
        get() = processArgs
        set(value) { processArgs = value }
    val filterGroup: ArtFilterGroup get() = filterState
    /** The decoded animation frames the video's frame layer plays. */
    val frameSource: StickConfigBean get() = stickConfig
    var isSaving = false
    var inputFilter: Input? = null
    var mixMode: String? = null

    /** Starts a new preview chain: the layers of an earlier one are dropped. */
    fun prepare() {
        synchronized(filterState) {
            filterState.filters.clear()
            filterState.mergedFilters.clear()
        }
    }

    data class PreviewArgs(
        val bitmap: Bitmap,
        val gpuImage: ArtGPUImage,
        val glSurfaceView: GLSurfaceView,
        val surfaceView: SurfaceView,
    )

    /** Builds the preview chain once the webp frames are decoded, with effect as the blend layer. */
    class DecodeCallback(filter: ArtPreviewController, effect: BlendFilter?) :
        WebpDecoderThread.FrameCallback by ProcessCallback(filter, Ref.ObjectRef<StickerFilter?>().apply { element = effect })

    /** Reports the video encoder's progress and result to saveCallback on the main thread. */
    class StickerSaveCallback(filter: ArtPreviewController) :
        VideoEncoder.Callback by StickerFilterSaveCallback(filter)
}
