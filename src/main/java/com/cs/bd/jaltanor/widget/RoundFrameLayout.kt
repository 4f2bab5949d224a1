/*
 * Clips a FrameLayout and its children to a rounded rectangle with corners of radius pixels
 * covering the view's bounds. From API 28, draw and dispatchDraw clip the canvas to the path from
 * buildClipPath. Below that, they draw into an offscreen layer and erase the corners with the
 * DST_OUT paint over buildCornerPath. onSizeChanged keeps rectF equal to the bounds, and both
 * paths are rebuilt from it on every draw, so a new radius takes effect on the next frame.
 */
package com.cs.bd.jaltanor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cs.bd.jaltanor.R
import kotlin.properties.Delegates

/**
 * @Desc 一个支持圆角的FrameLayout
 */
class RoundFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 圆角半径，单位像素
     */
    var radius: Float by Delegates.observable(0f) { _, _, _ -> postInvalidate() }

    /**
     * When false, draw skips clipping and the view's own drawing stays square; dispatchDraw clips
     * the children either way.
     */
    private var clipEnabled: Boolean = true

    /**
     * 用于绘制圆角的路径
     */
    private val clipPath: Path = Path()
    /**
     * 负责裁剪画布的画笔
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    private val rectF: RectF = RectF()


    constructor(context: Context) : this(context, null)

    /**
     * Values come from the RoundRelativeLayout styleable: index 1 for the radius and index 0 for
     * clipEnabled, with defaults 0 and true.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout)
        radius = typedArray.getDimension(1, 0f)
        clipEnabled = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    /**
     * Resets and refills one shared Path, so an earlier return value changes whenever this is
     * called again.
     */
    fun buildClipPath(): Path {
        clipPath.reset()
        clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        return clipPath
    }

    private val cornerPath = Path()

    private fun buildCornerPath(): Path {
        cornerPath.reset()
        // With even-odd fill, the rectangle and the rounded rectangle together cover only the four
        // corner areas outside the rounded shape, and only those areas are erased by the DST_OUT
        // paint.
        cornerPath.fillType = Path.FillType.EVEN_ODD
        cornerPath.addRect(rectF, Path.Direction.CW)
        cornerPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        return cornerPath
    }

    override fun dispatchDraw(canvas: Canvas) {
        // From API 28 the canvas is clipped to the rounded path directly. Earlier versions draw
        // into an offscreen layer and clear the corners outside the rounded path using DST_OUT,
        // which keeps content only inside the path.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.save()
            canvas.clipPath(buildClipPath())
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            // The layer keeps the DST_OUT erase within this view's own drawing, so whatever lies
            // behind the view is left intact.
            canvas.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            canvas.drawPath(buildCornerPath(), paint)
            canvas.restore()
        }
    }

    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= 28) {
            if (clipEnabled) {
                canvas.save()
                canvas.clipPath(buildClipPath())
                super.draw(canvas)
                canvas.restore()
            } else {
                super.draw(canvas)
            }
        } else {
            if (clipEnabled) {
                canvas.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG)
                super.draw(canvas)
                canvas.drawPath(buildCornerPath(), paint)
                canvas.restore()
            } else {
                super.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.set(0F, 0F, w.toFloat(), h.toFloat())
    }
}
