/*
 * Runs a chain of filters, flattened from nested groups into mergedFilters, one after another so
 * each reads the previous one's output texture. Intermediate results ping-pong between
 * framebuffers 0 and 1, framebuffer 2 holds pass-through copies made around odd passes, and with
 * more than one filter the last draws into the default framebuffer. Call order on the GL thread is
 * createProgram (through init), which initializes every child and the pass-through filter, then
 * onOutputSizeChanged, which allocates the three framebuffers, then drawFrame. drawFrame,
 * addFilter and updateMergedFilters all synchronize on the group, so the list cannot change
 * mid-draw.
 */
package d.m.a.h.k.render

import android.opengl.GLES20
import d.m.a.h.k.render.egl.TextureCoords
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class GPUImageFilterGroup : GPUImageFilter() {

    /**
     * The filters as added, possibly containing groups; mergedFilters is the flat list actually
     * drawn.
     */
    var filters: ArrayList<GPUImageFilter> = ArrayList()
    var mergedFilters: ArrayList<GPUImageFilter> = ArrayList()

    var frameBuffers: IntArray? = null
    var frameBufferTextures: IntArray? = null

    /**
     * Full-screen quad and default texture coordinates used for every pass after the first.
     */
    var cubeBuffer: FloatBuffer
    var textureBuffer: FloatBuffer
    /**
     * Draws its input unchanged; stands in for invisible filters and makes the copies into
     * framebuffer 2.
     */
    var passThroughFilter: GPUImageFilter =
        GPUImageFilter()

    init {
        // Direct buffers in native order, as GL reads client-side vertex arrays from them.
        cubeBuffer = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE_VERTICES.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        cubeBuffer.put(GPUImageRenderer.CUBE_VERTICES).position(0)
        textureBuffer = ByteBuffer.allocateDirect(TextureCoords.DEFAULT_COORDS.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        textureBuffer.put(TextureCoords.DEFAULT_COORDS).position(0)
        updateMergedFilters()
    }

    override fun drawFrame(
        textureId: Int, cubeBuffer: FloatBuffer?, textureBuffer: FloatBuffer?,
        timestamp: Long
    ) {
        synchronized(this, {
            runPendingTasks()
            // Multi-filter chains need the framebuffers from onOutputSizeChanged; a single filter
            // draws straight into the bound target.
            if (isInitialized &&
                (frameBuffers != null && frameBufferTextures != null || mergedFilters.size <= 1)
            ) {
                val size: Int = mergedFilters.size
                var previousTexture: Int = textureId
                // With three filters A, B, C: A draws the input into framebuffer 0, B reads
                // texture 0 into framebuffer 1, and C reads texture 1 into the default
                // framebuffer.
                for (i in 0..size - 1) {
                    val isNotLast = i < size - 1
                    if (isNotLast) {
                        frameBuffers?.let {
                            GLES20.glBindFramebuffer(
                                GLES20.GL_FRAMEBUFFER,
                                it[i % 2]
                            )
                        }
                    }
                    val needsPreprocessing: Boolean
                    var filter = mergedFilters.get(i)
                    // Decided from the chain's own filter, before any swap for the pass-through
                    // filter.
                    needsPreprocessing = i % 2 != 0 && filter.needsOddPass()
                    if (!filter.isVisibleAt(timestamp)) {
                        filter = passThroughFilter
                    }
                    if (i == 0) {
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                        // Only the first pass gets the caller's buffers; later passes use the
                        // group's own full-screen quad.
                        filter.drawFrame(previousTexture, cubeBuffer, textureBuffer, timestamp)
                    } else if (i == size - 1) {
                        // An odd last index first copies the previous result into framebuffer 2:
                        // with two filters, A writes texture 0, the copy writes texture 2, and B
                        // reads texture 2.
                        if (i % 2 != 0) {
                            frameBuffers?.let {
                                GLES20.glBindFramebuffer(
                                    GLES20.GL_FRAMEBUFFER,
                                    it[2]
                                )
                            }
                            passThroughFilter.drawFrame(
                                previousTexture,
                                this.cubeBuffer,
                                this.textureBuffer,
                                timestamp
                            )
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                            frameBufferTextures?.let { previousTexture = it[2] }
                        }
                        drawWithFilter(
                            filter,
                            textureId,
                            previousTexture,
                            this.cubeBuffer,
                            this.textureBuffer,
                            timestamp
                        )
                    } else {
                        // The input is copied into framebuffer 2 and framebuffer i % 2 is rebound
                        // before the filter draws.
                        if (needsPreprocessing) {
                            frameBuffers?.let {
                                GLES20.glBindFramebuffer(
                                    GLES20.GL_FRAMEBUFFER,
                                    it[2]
                                )
                            }
                            passThroughFilter.drawFrame(
                                previousTexture,
                                this.cubeBuffer,
                                this.textureBuffer,
                                timestamp
                            )
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                            frameBufferTextures?.let { previousTexture = it[2] }
                            frameBuffers?.let { GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, it[i % 2]) }
                        }
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                        drawWithFilter(
                            filter,
                            textureId,
                            previousTexture,
                            this.cubeBuffer,
                            this.textureBuffer,
                            timestamp
                        )
                        // The filter's own output in texture i % 2 is copied to framebuffer 2, so
                        // the next pass reads texture 2.
                        if (needsPreprocessing) {
                            frameBufferTextures?.let { previousTexture = it[i % 2] }
                            frameBuffers?.let { GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, it[2]) }
                            passThroughFilter.drawFrame(
                                previousTexture,
                                this.cubeBuffer,
                                this.textureBuffer,
                                timestamp
                            )
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                            frameBufferTextures?.let { previousTexture = it[2] }
                        }
                    }
                    // Unbinds and picks the texture the next pass reads: 2 after an odd pass,
                    // otherwise i % 2.
                    if (isNotLast) {
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                        if (needsPreprocessing) {
                            frameBufferTextures?.let { previousTexture = it[2] }
                        } else {
                            frameBufferTextures?.let { previousTexture = it[i % 2] }
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs after destroy has deleted the group's own program; destroy on a child group recurses
     * into its children.
     */
    override fun onDestroy() {
        destroyFramebuffers()
        for (filter in filters) {
            filter.destroy()
        }
        passThroughFilter.destroy()
    }

    /**
     * Also initializes every added child and the pass-through filter, rebuilding mergedFilters in
     * between.
     */
    override fun createProgram() {
        super.createProgram()
        for (filter in filters) {
            filter.init()
        }
        updateMergedFilters()
        passThroughFilter.init()
    }

    /**
     * Sizes go to the added filters, which forward them into nested groups; old framebuffers are
     * deleted, and new ones are made only for more than one merged filter, otherwise they stay
     * null.
     */
    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        for (filter in filters) {
            filter.onOutputSizeChanged(width, height)
        }
        passThroughFilter.onOutputSizeChanged(width, height)
        if (frameBuffers != null) {
            destroyFramebuffers()
        }
        val size: Int = mergedFilters.size
        if (size > 1) {
            // Three RGBA textures at the output size with linear filtering and edge clamping, each
            // the colour attachment of its own framebuffer, with no depth attachment.
            frameBuffers = IntArray(3)
            frameBufferTextures = IntArray(3)
            run {
                var i = 0
                while (i < 3) {
                    GLES20.glGenFramebuffers(1, frameBuffers!!, i)
                    GLES20.glGenTextures(1, frameBufferTextures!!, i)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures!![i])
                    GLES20.glTexImage2D(
                        GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
                    )
                    GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                        GLES20.GL_LINEAR.toFloat()
                    )
                    GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                        GLES20.GL_LINEAR.toFloat()
                    )
                    GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                        GLES20.GL_CLAMP_TO_EDGE.toFloat()
                    )
                    GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                        GLES20.GL_CLAMP_TO_EDGE.toFloat()
                    )

                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers!![i])
                    GLES20.glFramebufferTexture2D(
                        GLES20.GL_FRAMEBUFFER,
                        GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                        frameBufferTextures!![i], 0
                    )

                    // Unbinding after each setup leaves the default framebuffer and no texture
                    // bound.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                    ++i
                }
            }
        }
    }

    /**
     * With needsPreprocessing, a pass-through draw of the previous texture into the currently
     * bound framebuffer comes before the filter's own draw.
     */
    fun drawWithFilter(
        filter: GPUImageFilter,
        textureId: Int, previousTexture: Int,
        cubeBuffer: FloatBuffer?,
        textureBuffer: FloatBuffer?,
        timestamp: Long
    ) {
        if (filter.needsPreprocessing()) {
            passThroughFilter.drawFrame(previousTexture, cubeBuffer, textureBuffer, timestamp)
        }
        filter.drawFrame(previousTexture, cubeBuffer, textureBuffer, timestamp)
    }

    /**
     * Null is ignored; the filter is not initialized here, and adding the same instance twice
     * places it twice in mergedFilters.
     */
    @Synchronized
    fun addFilter(filter: GPUImageFilter?) {
        if (filter == null) {
            return
        }
        filters.add(filter)
        updateMergedFilters()
    }

    /**
     * Nulls both arrays, so a multi-filter chain skips drawing until onOutputSizeChanged
     * reallocates them.
     */
    fun destroyFramebuffers() {
        val textures = frameBufferTextures
        if (textures != null) {
            GLES20.glDeleteTextures(textures.size, textures, 0)
            frameBufferTextures = null
        }
        val buffers = frameBuffers
        if (buffers != null) {
            GLES20.glDeleteFramebuffers(buffers.size, buffers, 0)
            frameBuffers = null
        }
    }

    /**
     * Nested groups are flattened recursively and empty ones skipped.
     */
    @Synchronized
    fun updateMergedFilters() {
        if (filters.isEmpty()) {
            mergedFilters.clear()
            return
        }

        mergedFilters.clear()
        for (filter in filters) {
            if (filter is GPUImageFilterGroup) {
                filter.updateMergedFilters()
                val filters = filter.mergedFilters
                if (filters.isEmpty()) {
                    continue
                }
                mergedFilters.addAll(filters)
            } else {
                mergedFilters.add(filter)
            }
        }

        // Every even index ends up flipped: four filters get true, false, true, false. A change
        // reaches the crop uniform on the next drawFrame but isCoordFlip only on the next
        // onOutputSizeChanged.
        val size = mergedFilters.size
        for (i in 0..size - 1) {
            val filter = mergedFilters.get(i)
            if (i == 0) {
                filter.coordFlip = true
            } else {
                filter.coordFlip = i % 2 == 0
            }
        }
    }
}
