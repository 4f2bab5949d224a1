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
import common.app.getApplication

/**
 * Only the source and the fields are kept here; release() is the only member that acts on them.
 */
class ArtPreviewController(private val source: FuncResourceInfo) {
    var timestamp: Long = AppSettings.startTime

    private var previewScaleX: Float = 0f
    private var previewScaleY: Float = 0f

    private var processArgs: VideoEncoder.Callback? = null
    private var gpuImage: ArtGPUImage? = null
    private var sessionView: ArtView? = null
    private var renderer: ArtRenderer? = null
    private var decoderThread: WebpDecoderThread? = null
    private var previewListener: PreviewListener? = null

    private var statusText: String = "null"

    private var stickConfig: StickConfigBean = StickConfigBean()
    private var filterState: ArtFilterGroup = ArtFilterGroup()

    private var previewBitmap: Bitmap? = null

    private var loaded = false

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
}
