/*
 * Bundles the drawing resources for an animation sized to viewSize. These are lazily built
 * TextureFillQuad layers for background, frame, target image, explosion and dust, lazily decoded
 * frame and light bitmaps, paints for slogan, button, time, circle, name and description, and
 * asset openers for the dust and explosion folders. Pixel sizes are scaled by viewSize.width /
 * 375, so a layout designed at width 375 maps onto the real width. The lazy members are Lazy
 * objects rather than delegates, so callers read .value, and each is built on that first read and
 * then cached.
 */
package com.cs.bd.jaltanor.func.dorritix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.text.TextPaint
import android.util.SizeF
import app.painting.warp.TextureFillQuad
import app.ui.util.AssetOpener
import com.jaltanor.editor.R

class DorriTixAnimationUtil(
    val context: Context,
    val viewSize: SizeF,
    bgAlpha: Int,
    toImage: Bitmap,
) {

    // 背景1
    val leftLightPainting = lazy {
        // Square layer whose side equals the full view width.
        TextureFillQuad(viewSize, SizeF(viewSize.width, viewSize.width))
    }

    // 背景2
    val photoFramePainting = lazy {
        // Square whose side is the width less 1.6%, for example 375 gives 369.
        TextureFillQuad(viewSize, SizeF(viewSize.width - 0.016f * viewSize.width,
            viewSize.width - 0.016f * viewSize.width))
    }

    val toImagePainting = lazy {
        // Square whose side is the width less about 3.73%, for example 375 × 0.037333332 = 14,
        // giving 361.
        TextureFillQuad(viewSize, SizeF(viewSize.width - 0.037333332f * viewSize.width,
            viewSize.width - 0.037333332f * viewSize.width))
    }

    val backgroundPainting = lazy {
        TextureFillQuad(viewSize, viewSize)
    }

    // 特效1
    val explosionPainting = lazy {
        TextureFillQuad(viewSize, viewSize)
    }

    // 特效2
    val dustPainting = lazy {
        TextureFillQuad(viewSize, viewSize)
    }

    val photoFrameImg = lazy {
        BitmapFactory.decodeResource(context.resources,
            R.drawable.painting_photoframe)
    }

    val leftLightImg = lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.painting_left_light)
    }

    // 比例
    private val scale: Float = viewSize.width / 375f
    /**
     * Design stroke of 8 units, for example 16 px when the width is 750 and scale is 2.
     */
    val strokeWidth: Float = 8f * scale

    val mSlogonPaint = Paint().also {
        it.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        it.isFakeBoldText = true
        // Text sizes follow scale, but strokeWidth stays a fixed 3 px.
        it.textSize = (17f * scale)
        it.color = Color.parseColor("#25D9FE")
        it.strokeWidth = (3F)
        it.strokeJoin = Paint.Join.ROUND
        it.strokeCap = Paint.Cap.ROUND
        it.textAlign = Paint.Align.LEFT
    }

    val mButtonPaint = TextPaint().also {
        it.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        it.isFakeBoldText = true
        it.textSize = (18f * scale)
        it.color = Color.WHITE
        it.strokeWidth = (3F)
        it.strokeJoin = Paint.Join.ROUND
        it.strokeCap = Paint.Cap.ROUND
        it.textAlign = Paint.Align.LEFT
    }

    val mCreateTimePaint = Paint().also {
        it.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        it.isFakeBoldText = true
        it.textSize = (14f * scale)
        it.color = Color.WHITE
        it.strokeWidth = (2f)
        it.strokeJoin = Paint.Join.ROUND
        it.strokeCap = Paint.Cap.ROUND
        it.textAlign = Paint.Align.LEFT
    }

    // 圈圈
    val mCirclePaint = Paint().apply {
        this.isAntiAlias = true
        this.isDither = true
        this.style = Paint.Style.STROKE
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = this@DorriTixAnimationUtil.strokeWidth
        color = Color.BLUE
    }.also {
        // Circle geometry in its own local coordinates, with the centre at half the diameter. The
        // sweep gradient is centred there, so the circle must be drawn around that same point for
        // the colours to line up.
        val circleDia = 90f * scale // px
        val circleSize = SizeF(circleDia, circleDia)
        val mCircleSize = circleSize
        val cx = mCircleSize.width * 0.5f
        val cy = mCircleSize.width * 0.5f
        val mPaaintValueFrom = intArrayOf(
            Color.parseColor("#4A61DF"),
            Color.parseColor("#25D9FE"))
        // A null positions array spreads the two colours evenly around the sweep.
        val shader = SweepGradient(cx, cy, mPaaintValueFrom, null)
        val gradientMatrix = Matrix()
        // The -90° rotation moves the sweep's start from three o'clock to twelve o'clock, offset
        // further by half the stroke width. For example, at scale 1 the total rotation is -94°.
        gradientMatrix.setRotate(-90f - strokeWidth * 0.5f, cx, cy)
        shader.setLocalMatrix(gradientMatrix)
        it.shader = shader
    }

    val mNamePaint = Paint().also {
        val textSize = 33f * scale
        val typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        it.color = Color.WHITE
        it.typeface = typeface
        it.textSize = textSize
        it.strokeJoin = Paint.Join.ROUND
        it.strokeCap = Paint.Cap.ROUND
        it.textAlign = Paint.Align.LEFT
    }

    val mDescPaint = Paint().also {
        val typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        it.color = Color.WHITE
        it.typeface = typeface
        it.textSize = 12f * scale
    }


    /**
     * Lists the "dust" asset folder and yields null when the folder is empty, missing or listing
     * throws, so .value may be null. Because size > 0 implies the list is non-null, the !! cannot
     * throw here.
     */
    val dustAssetsHelper = lazy {
        val path = "dust"
        try {
            val assetList = context.assets.list(path)
            val size = assetList?.size ?: 0
            if (size > 0) {
                AssetOpener(context,
                    assetDir = path,
                    assetList!!)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same as the dust helper but for "explosion". A failure is printed and then cached as null by
     * lazy, so it is not retried.
     */
    val explosionAssetsHelper = lazy {
        val path = "explosion"
        try {
            val assetList = context.assets.list(path)
            val size = assetList?.size ?: 0
            if (size > 0) {
                AssetOpener(context,
                    assetDir = path,
                    assetList!!)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
