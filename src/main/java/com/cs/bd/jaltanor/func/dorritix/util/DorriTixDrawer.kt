/*
 * Renders a face-morph animation with OpenGL ES 3.0 and saves one frame of it as a JPEG. onStart
 * builds the shader programs and one framebuffer object. onSizeChanged allocates four offscreen
 * textures, creates the morpher and starts landmark detection on an IO coroutine, which sets
 * faceDetected. Each onDrawFrame advances a frame counter: early frames paint a base layer into
 * blurTexture, and middle frames run drawBlend's chain (fromTexture and toTexture into
 * blendTexture, then into blurTexture). drawAnimation shows blurTexture on screen, and at the last
 * frame of the cycle blendTexture is saved and passed to complete. The lateinit programs and
 * dorriTixUtil must exist before drawing, so onStart and onSizeChanged have to run before
 * onDrawFrame.
 */
package com.cs.bd.jaltanor.func.dorritix.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Camera
import android.graphics.PointF
import android.opengl.GLES30
import android.opengl.Matrix
import android.util.SizeF
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.FaceAppUtil
import face.morph.FaceMorpher
import face.morph.FaceTransform
import face.morph.MorphFrame
import app.painting.mesh.ImageFitter
import editor.gl.program.BlendProgram
import editor.gl.program.ColorProgram
import editor.gl.program.RadialBlurProgram
import editor.gl.program.TextureAnimationProgram
import editor.gl.program.TranslateProgram
import app.ui.util.BitmapUtils
import face.morph.model.FrameRenderer
import shared.module.art.core.util.gles.createEmptyTexture
import shared.module.art.core.util.gles.saveFramebufferToPng
import app.video.export.encoder.AnimalListener
import java.io.File
import java.io.IOException
import kotlin.math.exp
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * startDraw runs once, after the first animated frame has been drawn. complete receives the saved
 * file, or null whenever onDrawFrame catches an exception.
 */
class DorriTixDrawer(context: AppCompatActivity, fromFace: Bitmap, toFace: Bitmap, var startDraw: () -> Unit, var complete: (output: File?) -> Unit) : FrameRenderer {
    /**
     * These lateinit fields are assigned in onStart, except dorriTixUtil (onSizeChanged) and
     * blendAnimal (each drawBlend call). Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paintingTextureTextureProgram: TranslateProgram
    lateinit var effectTextureBlendProgram: BlendProgram
    lateinit var effectTextureRadialBlurProgram: RadialBlurProgram
    lateinit var animationTextureProgram: TextureAnimationProgram
    lateinit var colorProgram: ColorProgram
    lateinit var blendAnimal: MorphFrame
    lateinit var dorriTixUtil: FaceMorpher
    /**
     * A single framebuffer object, reused by every offscreen pass, with a different texture
     * attached each time.
     */
    private var framebuffer: Int = 0
    /**
     * Texture names, where 0 means none has been allocated yet. onSizeChanged frees and recreates
     * all four at the current view size.
     */
    private var fromTexture = 0
    private var toTexture = 0
    private var blendTexture = 0
    private var blurTexture = 0
    /**
     * The view width and height, both rounded up to even numbers.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private var dorritixStarted = false
    /**
     * Volatile because the IO coroutine writes it while the GL thread reads it.
     */
    @Volatile private var faceDetected = false
    /**
     * Frame counter for the cycle. After the save it rests at cycle + 1, so onDrawFrame returns
     * without drawing anything.
     */
    private var count = 0
    private var listener: AnimalListener? = null
    private val activity = context
    private val fromFace: Bitmap = fromFace
    private val toFace: Bitmap = toFace

    /**
     * projectionMatrix stays identity, and flipMatrix is identity rotated 180° about X, which
     * negates y and z.
     */
    private var projectionMatrix: FloatArray = FloatArray(16)
    private var flipMatrix: FloatArray = FloatArray(16)
    private var transformMatrix: FloatArray = FloatArray(16)

    /**
     * With 24 frames the cycle is 72, total is 48 and the blend window ends at count 68.
     */
    private var animationFrames: Int = 24

    override fun onFrameSwapped() {
        // Redraws blurTexture after a buffer swap, but only once landmarks for both faces are
        // known.
        if (!faceDetected) return

        drawAnimation()
    }

    @Throws(IOException::class)
    override fun onStart() {
        GLES30.glClearColor(0f, 0f, 0f, 0f)

        paintingTextureTextureProgram = TranslateProgram(context = activity)
        effectTextureBlendProgram = BlendProgram(context = activity)
        effectTextureRadialBlurProgram = RadialBlurProgram(context = activity)
        animationTextureProgram = TextureAnimationProgram(context = activity)
        colorProgram = ColorProgram(context = activity)

        val buffers: IntArray = IntArray(1)
        GLES30.glGenFramebuffers(1, buffers, 0)
        // A name of 0 makes later binds target the default framebuffer.
        framebuffer = if (buffers[0] != 0) buffers[0] else 0

        System.currentTimeMillis()
    }

    override fun onSizeChanged(width: Int, height: Int) {
        viewWidth  = width
        viewHeight = height
        // Odd sizes become the next even number: for example, 1081x1921 becomes 1082x1922.
        if (width % 2 != 0) viewWidth = width + 1
        if (height % 2 != 0) viewHeight = height + 1

        GLES30.glViewport(0, 0, viewWidth, viewHeight)
        // Old textures are deleted first so that repeated size changes do not leak GPU memory.
        if (fromTexture != 0) GLES30.glDeleteTextures(1, intArrayOf(fromTexture), 0)
        if (toTexture != 0) GLES30.glDeleteTextures(1, intArrayOf(toTexture), 0)
        if (blendTexture != 0) GLES30.glDeleteTextures(1, intArrayOf(blendTexture), 0)
        if (blurTexture != 0) GLES30.glDeleteTextures(1, intArrayOf(blurTexture), 0)
        fromTexture = createEmptyTexture(viewWidth, viewHeight)
        toTexture = createEmptyTexture(viewWidth, viewHeight)
        blendTexture = createEmptyTexture(viewWidth, viewHeight)
        blurTexture = createEmptyTexture(viewWidth, viewHeight)

        val contentSize = SizeF(viewWidth.toFloat(), viewHeight.toFloat())

        // Cleared before the morpher is replaced, so onDrawFrame draws only the base layer until
        // the new detection finishes.
        faceDetected = false
        dorriTixUtil = FaceMorpher(fromFace, toFace, contentSize)
        // Face detection runs off the GL thread; drawing starts once both faces have 102 landmarks
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // it holds the morpher created above. If a later size change has replaced
            // dorriTixUtil, the === checks stop this stale job from changing faceDetected.
            dorriTixUtil.let {
                // Throws IllegalStateException inside the coroutine when FaceAppUtil has no
                // instance, and nothing after this point runs.
                synchronized(FaceAppUtil::class.java) {
                    check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
                }
                val fromPoints = FaceAppUtil.instance!!.getFacePoints(it.fromFaceData.toBitmap)
                // The target landmarks come from dorritix/person.jpg under the external assets
                // directory, fitted to the view size, and not from the toFace bitmap.
                val toDir = File(AssetsUtil.externalDir, "dorritix/person.jpg")
                val bm = BitmapFactory.decodeFile(toDir.absolutePath)
                val toImage = ImageFitter(bm, it.viewSize)
                synchronized(FaceAppUtil::class.java) {
                    check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
                }
                val toPoints = FaceAppUtil.instance!!.getFacePoints(toImage.toBitmap)

                // Both point lists must be non-null and hold exactly 102 points. Anything else
                // leaves faceDetected false.
                if (fromPoints != null && toPoints != null && fromPoints.size == 102 && toPoints.size == 102) {
                    val transform = FaceTransform(fromPoints,
                            toPoints,
                            it.viewSize,
                            it.getFromSize(),
                            it.getToSize())
                    // transform is assigned before the volatile write to faceDetected. As a
                    // result, the GL thread sees a non-null transform once it sees the flag set.
                    it.transform = transform
                    if (it === dorriTixUtil) faceDetected = true
                } else {
                    if (it === dorriTixUtil) faceDetected = false
                }
            }
        }

        Matrix.setIdentityM(projectionMatrix, 0)
        Matrix.setIdentityM(flipMatrix, 0)
        Matrix.rotateM(flipMatrix, 0 ,180f, 1f, 0f, 0f)

        Matrix.setIdentityM(transformMatrix, 0)
        // Translate, rotate, translate back maps a pixel (x, y) to (x, viewHeight − y): on a
        // 1920-high view, y = 0 lands at 1920, so the image flips about its horizontal centre.
        Matrix.translateM(transformMatrix, 0, viewWidth * 0.5f, viewHeight * 0.5f, 0f)
        Matrix.rotateM(transformMatrix, 0, 180f, 1f, 0f, 0f)
        Matrix.translateM(transformMatrix, 0, -viewWidth.toFloat() * 0.5f, -viewHeight.toFloat() * 0.5f, 0f)

        DorriTixAnimationUtil(activity, contentSize, animationFrames, toFace)

        dorritixStarted = true
    }

    override fun onEglCoreReady(listener: AnimalListener) {
        this.listener = listener
    }

    override fun onDrawFrame() {
        try {
            // Until detection succeeds, the base layer is drawn straight to whatever framebuffer
            // is bound, and count does not advance.
            if (!faceDetected || !dorritixStarted) {
                drawBase(false)
                return
            }

            val cycle: Int = animationFrames * 3
            // Runs once: count becomes cycle + 1 at once, and the branch below then returns on
            // every later frame.
            if (count == cycle) {
                count++
                val outputFile = File(AssetsUtil.externalDir, "output_${System.currentTimeMillis()}.jpg")
                // The un-blurred blendTexture is saved, not blurTexture, which is what the screen
                // shows.
                saveFramebufferToPng(
                        blendTexture,
                        viewWidth,
                        viewHeight,
                        outputFile.absolutePath
                )
                val outputPng = outputFile.absolutePath
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(outputPng, options)
                // The bounds-only decode above supplies the size, and calculateInSampleSize picks
                // the downsampling factor for a 500x500 request.
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 500, 500)
                options.inJustDecodeBounds = false
                val decoded = BitmapFactory.decodeFile(outputPng, options)
                // The framebuffer is stored upside down, so flip it before saving
                val bitmap = decoded?.let {
                    val camera = Camera()
                    val matrix = android.graphics.Matrix()
                    camera.rotateX(180f)
                    camera.getMatrix(matrix)
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
                if (bitmap != null) {
                    // Overwrites the same path with JPEG data. If decoding failed, the file keeps
                    // what saveFramebufferToPng wrote and is still reported.
                    BitmapUtils.compressToFile(bitmap, outputFile.absolutePath, Bitmap.CompressFormat.JPEG)
                }
                complete.invoke(outputFile)

                return
            } else if (count > cycle) {
                return
            }
            count %= cycle
            
            val total = animationFrames * 2
            val blend = total + 20
            when {
                // With 24 frames: counts 0–12 paint the base into blurTexture, and 13–68 run
                // drawBlend with factor count / 68 (count 34 gives 0.5). Counts 69–71 draw
                // neither, so blurTexture keeps the last blend.
                count <= 12 -> {
                    drawBase(true)
                }
                count <= blend -> {
                    val factor = count.toFloat() / blend.toFloat()
                    drawBlend(factor)
                }
            }

            // Every animated frame ends by showing blurTexture on screen.
            drawAnimation()

            count++
            if (count == 1) {
                startDraw()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            complete.invoke(null)
        }
    }

    private fun drawBlend(factor: Float) {
        // A power-shaped logistic ease, snapped to 0 below 0.01 and to 1 above 0.99. Factor 13/68
        // ≈ 0.19 gives about 0.07, 0.5 gives about 0.58, and 1.0 gives about 0.993, which snaps to
        // 1.
        var blendf = (factor.toDouble().pow(0.4) / (exp(5 - 10 * factor.toDouble().pow(0.7)) + 1f)).let {
            when {
                it < 0.01 -> 0.0
                it > 0.99 -> 1.0
                else -> it
            }
        }.toFloat()

        // Pass 1 draws the source face's mesh, warped by transformAt(blendf), into fromTexture.
        GLES30.glUseProgram(paintingTextureTextureProgram.program)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, fromTexture, 0)
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
        paintingTextureTextureProgram.bindTexture(dorriTixUtil.fromCount)
        paintingTextureTextureProgram.draw(dorriTixUtil.transform!!.transformAt(blendf))
        dorriTixUtil.fromCanvas.bindTextureCoords(paintingTextureTextureProgram)
        dorriTixUtil.fromCanvas.indexBuffer.draw()
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        // Errors throw so that onDrawFrame's catch ends the run with complete(null).
        var error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }

        // Pass 2 draws the target face's mesh, warped by reverseTransformAt(blendf), into
        // toTexture.
        GLES30.glUseProgram(paintingTextureTextureProgram.program)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, toTexture, 0)
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
        paintingTextureTextureProgram.bindTexture(dorriTixUtil.toCount)
        paintingTextureTextureProgram.draw(dorriTixUtil.transform!!.reverseTransformAt(blendf))
        dorriTixUtil.toCanvas.bindTextureCoords(paintingTextureTextureProgram)
        dorriTixUtil.toCanvas.indexBuffer.draw()
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }

        // Pass 3 mixes fromTexture and toTexture into blendTexture.
        GLES30.glUseProgram(effectTextureBlendProgram.program)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, blendTexture, 0)
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
        effectTextureBlendProgram.bindTextures(fromTexture, toTexture)
        val inverseKeyFrame = 1.0F - blendf
        // Interpolates linearly between the two face sizes. With widths 1000 and 800 and blendf
        // 0.25, the width is 0.75·1000 + 0.25·800 = 950.
        val contentSize = SizeF(inverseKeyFrame * dorriTixUtil.getFromSize().width + blendf * dorriTixUtil.getToSize().width,
                inverseKeyFrame * dorriTixUtil.getFromSize().height + blendf * dorriTixUtil.getToSize().height)
        effectTextureBlendProgram.draw(projectionMatrix,
                contentSize,
                dorriTixUtil.getFromSize(),
                dorriTixUtil.getToSize(), blendf)
        // A new MorphFrame is built each frame and kept in the field, because pass 4 reads its
        // centerPoint.
        blendAnimal = MorphFrame(blendf, dorriTixUtil)
        // A stride of 8 bytes means two floats per vertex.
        blendAnimal.blendedPoints.bindAttribute(0, effectTextureBlendProgram.positionLocation, 2, 8)
        blendAnimal.sourcePoints.bindAttribute(0, effectTextureBlendProgram.fromTextureCoordLocation, 2, 8)
        blendAnimal.targetPoints.bindAttribute(0, effectTextureBlendProgram.toTextureCoordLocation, 2, 8)
        MorphFrame.mesh.draw()
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }

        // Pass 4 radially blurs blendTexture into blurTexture, through flipMatrix.
        GLES30.glUseProgram(effectTextureRadialBlurProgram.program)
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, blurTexture, 0)
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
        effectTextureRadialBlurProgram.draw(flipMatrix,
                blendTexture,
                PointF(blendAnimal.centerPoint.x / blendAnimal.morpher.viewSize.width,
                        blendAnimal.centerPoint.y / blendAnimal.morpher.viewSize.height))
        dorriTixUtil.renderer.draw(effectTextureRadialBlurProgram)
        dorriTixUtil.renderer.quad.draw()
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }
    }

    private fun drawBase(blended: Boolean) {
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glEnable(GLES30.GL_BLEND)
        val contentSize = SizeF(viewWidth.toFloat(), viewHeight.toFloat())
        // When blended is true, the layer goes into blurTexture so that drawAnimation shows it.
        // Otherwise it goes to whichever framebuffer is already bound.
        if (blended) {
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer)
            GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_TEXTURE_2D, blurTexture, 0)
            GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
        }
        // Standard alpha blending, so the second draw composites over the solid fill.
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)
        GLES30.glUseProgram(colorProgram.program)
        // Fills with an opaque colour given as 0–255 components scaled to 0–1.
        colorProgram.draw(projectionMatrix, contentSize, floatArrayOf(14.0f / 255.0f, 6.0f / 255.0f, 25.0f / 255.0f, 1.0f))
        // A stride of 16 bytes is four floats per vertex, of which position reads the first two.
        dorriTixUtil.outputFrame.vertexBuffer.bindAttribute(0, colorProgram.positionLocation, 2, 16)
        dorriTixUtil.outputFrame.indexBuffer.draw()
        var error: Int = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }
        GLES30.glUseProgram(animationTextureProgram.program)
        animationTextureProgram.draw(projectionMatrix, dorriTixUtil.fromRowBytes, contentSize, 1f)
        dorriTixUtil.fromFrame.bindTextureCoords(animationTextureProgram)
        dorriTixUtil.fromFrame.indexBuffer.draw()
        error = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }
        GLES30.glDisable(GLES30.GL_BLEND)
        // Restores the default framebuffer only when this method bound the offscreen one.
        if (blended) {
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
        }
    }

    private fun drawAnimation() {
        GLES30.glClear(GLES30.GL_DEPTH_BUFFER_BIT or GLES30.GL_COLOR_BUFFER_BIT)
        val contentSize = SizeF(viewWidth.toFloat(), viewHeight.toFloat())
        GLES30.glUseProgram(animationTextureProgram.program)
        // Draws blurTexture through transformMatrix into the bound framebuffer. Every offscreen
        // pass unbinds its framebuffer when it finishes, so this normally targets the screen.
        animationTextureProgram.draw(transformMatrix, blurTexture, contentSize)
        dorriTixUtil.outputFrame.bindTextureCoords(animationTextureProgram)
        dorriTixUtil.outputFrame.indexBuffer.draw()
        val error: Int = GLES30.glGetError()
        if (error != GLES30.GL_NO_ERROR) {
            throw RuntimeException("gl Error: ${Integer.toHexString(error)}")
        }
    }
}
