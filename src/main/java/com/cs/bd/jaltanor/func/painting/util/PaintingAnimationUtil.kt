/*
 * Builds what a canvas painting animation needs for one view: scaled paints, decoded bitmaps,
 * asset frame sources, and TextureFillQuad helpers sized to each part. The init block stores the
 * inputs, crops the background to the view's aspect, and splits the image description into title,
 * subtitle and description text. Pixel sizes scale with the view against a 375 by 667 base. The
 * quads are lazy: they call the size helpers, and so read the current text, only on first access.
 */
package com.cs.bd.jaltanor.func.painting.util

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
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sin

class PaintingAnimationUtil(
    context: Context,
    imgDes: String,
    position: Int,
    viewSize: SizeF,
    spacing: Int,
    toImage: Bitmap, backgroundImg: Bitmap
) {

    val context: Context
    val position: Int
    val viewSize: SizeF
    val spacing: Int
    val toImage: Bitmap
    var backgroundBitmap: Bitmap
    /**
     * Each quad keeps the size it computed on first access, so changing titleText or the other
     * texts later does not resize a quad that already exists. This one is a square as wide as the
     * view.
     */
    val leftLightPainting by lazy {
        TextureFillQuad(
            viewSize = viewSize,
            imageSize = SizeF(viewSize.width, viewSize.width)
        )
    }
    val titlePainting by lazy {
        TextureFillQuad(
            viewSize = viewSize,
            imageSize = titleSize()
        )
    }
    val photoFramePainting by lazy {
        TextureFillQuad(
            viewSize = viewSize,
            imageSize = photoFrameSize()
        )
    }
    val imgMessagePainting by lazy {
        TextureFillQuad(
            viewSize = viewSize,
            imageSize = imgMessageSize()
        )
    }
    val similarPainting by lazy {
        TextureFillQuad(
            viewSize = viewSize,
            imageSize = borderSize()
        )
    }
    /**
     * A square a little narrower than the view: a 375-wide view gives 361 by 361.
     */
    val toImagePainting by lazy {
        TextureFillQuad(
            viewSize = viewSize, imageSize = SizeF(
                viewSize.width - viewSize.width * 0.037333332f,
                viewSize.width - viewSize.width * 0.037333332f
            )
        )
    }
    val backgroundPainting by lazy {
        TextureFillQuad(
            viewSize = viewSize, imageSize = viewSize
        )
    }
    val explosionPainting by lazy {
        TextureFillQuad(
            viewSize = viewSize, imageSize = viewSize
        )
    }

    val dustPainting by lazy {
        TextureFillQuad(
            viewSize = viewSize, imageSize = viewSize
        )
    }
    /**
     * Decoded from resources on first access only, then kept for the life of the object.
     */
    private val photoFrameBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.painting_photoframe
        )
    }
    private val leftLightBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.painting_left_light
        )
    }
    /**
     * A 750-wide view gives a widthScale of 2, so the title text becomes 34 px and strokeWidth
     * becomes 16.
     */
    val widthScale = viewSize.width / 375f
    val heightScale = viewSize.height / 667f
    var titleText = ""
    var subtitleText = ""
    var descriptionText = ""
    val strokeWidth = 8f * widthScale
    /**
     * Extra space per line as a fraction of text size, cut to whole pixels: 18 px text gets 4 px.
     */
    val lineSpacingRatio = 0.25f

    //Text
    val titlePaint: Paint = Paint().apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        isFakeBoldText = true
        textSize = 17f * widthScale
        color = Color.parseColor("#25D9FE")
        strokeWidth = 3f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.LEFT
    }
    val descriptionPaint: TextPaint = TextPaint().apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        isFakeBoldText = true
        textSize = 18f * widthScale
        color = Color.WHITE
        strokeWidth = 3f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.LEFT
    }
    val subtitlePaint = Paint().apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        isFakeBoldText = true
        textSize = 14f * widthScale
        color = Color.WHITE
        strokeWidth = 2f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.LEFT
    }

    val borderPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@PaintingAnimationUtil.strokeWidth
        color = Color.BLUE
        val ce = borderSize().width * 0.5f
        shader = SweepGradient(
            ce, ce,
            intArrayOf(
                Color.parseColor("#4A61DF"),
                Color.parseColor("#25D9FE")
            ), null
        ).apply {
            val matrix = Matrix().apply {
                // strokeWidth here is the Paint's own stroke width set above. At widthScale 1 the
                // border is 90 with its centre at 45 and a stroke of 8, so the gradient start
                // turns -94 degrees about (45, 45), the centre of the borderSize square.
                setRotate(-90f - strokeWidth * 0.5f, ce, ce)
            }
            setLocalMatrix(matrix)
        }
    }
    val bigTextPaint: Paint = Paint().apply {
        val typeface = Typeface.create(
            Typeface.SANS_SERIF,
            Typeface.BOLD
        )
        val textColor = Color.WHITE
        color = textColor
        this.typeface = typeface
        textSize = 33f * widthScale
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.LEFT
    }
    val smallTextPaint: Paint = Paint().apply {
        val typeface = Typeface.create(
            Typeface.SANS_SERIF,
            Typeface.NORMAL
        )
        val textColor = Color.WHITE
        color = textColor
        this.typeface = typeface
        textSize = 12f * widthScale
    }
    /**
     * Null when the dust asset folder is missing, empty or cannot be listed; otherwise an
     * AssetOpener over its file names. The listing runs once, on first access, and a failure is
     * not retried.
     */
    val dustAssetsHelper by lazy {
        try {
            val list = context.assets.list("dust")
            if (list == null || list.isEmpty()) {
                null
            } else AssetOpener(
                context = context,
                assetDir = "dust",
                fileNames = list
            )

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Follows the same rules as dustAssetsHelper, for the explosion asset folder.
     */
    val explosionAssetsHelper by lazy {
        try {
            val list = context.assets.list("explosion")
            if (list == null || list.isEmpty()) {
                null
            } else AssetOpener(
                context = context,
                assetDir = "explosion",
                fileNames = list
            )

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    init {
        this.context = context
        this.position = position
        this.viewSize = viewSize
        this.spacing = spacing
        this.toImage = toImage
        backgroundBitmap = backgroundImg
        // Example: a 1080x2400 bitmap in a 360x640 view gives a scale of 3 against 3.75. Full
        // width is kept and the top 1920 rows are cut, matching the view's aspect. A source
        // shorter than that keeps full height and is cut to the view's aspect in width instead.
        val toImageScale = backgroundBitmap.width.toFloat() / viewSize.width
        // Crops only when the width and height ratios differ; the smaller ratio sets the crop so
        // the region cut out fits inside the bitmap.
        if (toImageScale != backgroundBitmap.height.toFloat() / viewSize.height) {
            val cropScale = minOf(toImageScale, backgroundBitmap.height.toFloat() / viewSize.height)
            val height = viewSize.height * cropScale
            backgroundBitmap = Bitmap.createBitmap(
                backgroundBitmap,
                0,
                0,
                (viewSize.width * cropScale).toInt(),
                height.toInt()
            )
        }

        // Exactly three <br>-separated parts fill title, subtitle and description, as in
        // A<br>B<br>C. Any other count puts the whole string in the description and two spaces in
        // the title and subtitle.
        val descriptionSplit = imgDes.split("<br>")
        if (descriptionSplit.size == 3) {
            titleText = "${descriptionSplit[0]}"
            subtitleText = "${descriptionSplit[1]}"
            descriptionText = descriptionSplit[2]
        } else {
            titleText = "  "
            subtitleText = "  "
            descriptionText ="${imgDes}"
        }
    }

    /**
     * Allows at most two lines: text narrower than half the view keeps its measured width on one
     * line, and wider text reports half the view width over two lines. In a 375-wide view, 250 px
     * of text gives a width of 187.5.
     */
    fun descriptionSize(): SizeF {
        val width =
            descriptionPaint.measureText(descriptionText)
        val textLineNum = if (width.toDouble() < viewSize.width * 0.5) {
            1
        } else 2
        val w = width.takeIf { textLineNum == 1 } ?: (viewSize.width * 0.5f)
        val line = textHeight(
            descriptionPaint
        ) + (descriptionPaint.textSize * lineSpacingRatio).toInt()
        val h = line * textLineNum
        return SizeF(w, h.toFloat())
    }

    /**
     * Adds scaled padding around the subtitle and description: width is the description width plus
     * 38 * widthScale, and height is 21 * heightScale plus both heights. At scale 1 a 187.5-wide
     * description gives a width of 225.5.
     */
    fun imgMessageSize(): SizeF {

        val messageW = widthScale * 24f
        val messageH = heightScale * 6f
        val messageSize = descriptionSize()
        val subtitleSize = subtitleSize()
        val w = messageSize.width + widthScale * 14f + messageW
        val h = messageH * 2f +
                (subtitleSize.height + messageSize.height) + heightScale * 9f

        return SizeF(w, h)
    }

    fun subtitleSize(): SizeF {
        val width =
            subtitlePaint.measureText(subtitleText)
        val line = textHeight(
            subtitlePaint
        ) + (subtitlePaint.textSize * lineSpacingRatio).toInt()
        val h = line
        return SizeF(width, h.toFloat())
    }

    /**
     * The glyph extent from the font metrics, rounded up; ascent is negative, so descent - ascent
     * is the whole height.
     */
    fun textHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return ceil(fm.descent - fm.ascent)
    }

    /**
     * A square 98.4% of the view width, so 369 by 369 for a 375-wide view.
     */
    fun photoFrameSize(): SizeF {
        val size = viewSize.width - viewSize.width * 0.016f
        return SizeF(size, size)
    }

    /**
     * 90 by 90 at widthScale 1; half its width is the centre of the gradient in borderPaint.
     */
    fun borderSize(): SizeF {
        val w = 90f * widthScale
        val h = 90f * widthScale
        return SizeF(w, h)
    }

    /**
     * A decaying sine around 0: 2^(-10p) * sin((p - 0.075) * 2pi / 0.3). It gives -1 at p = 0 and
     * about 0.0005 at p = 1, and one full wave spans 0.3 of progress.
     */
    fun elasticEase(progress: Float): Float {
        val period = 0.3f
        val amplitude = 1f
        val s: Float = period / 4
        val newProgress = (progress - s) * (2 * Math.PI).toFloat() / period
        return amplitude * 2f.pow(-10 * progress) * sin(newProgress)
    }

    /**
     * One line of title: the measured width, and the font height plus line spacing as the height.
     */
    fun titleSize(): SizeF {
        val titleWidth =
            titlePaint.measureText(titleText)
        val titleHeight = textHeight(
            titlePaint
        ) + (titlePaint.textSize * lineSpacingRatio).toInt()
        return SizeF(titleWidth, titleHeight.toFloat())
    }

}
