/*
 * Paints a full-view overlay in the face_align_bg colour, leaves an oval window unpainted, then
 * outlines the oval with a 4 dp round-capped stroke. The oval is 240 dp wide and 300 dp tall,
 * centred horizontally and raised 48 dp above the vertical centre. onSizeChanged rebuilds its
 * path, and onDraw only reads it.
 */
package com.cs.bd.jaltanor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.alliance.usage.CommonUtils
import com.jaltanor.editor.R

/**
 * @Desc 脸型对齐自定义View
 */
class FaceAlignView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : View(mContext, attrs, defStyleAttr) {
    private val bgRect: RectF = RectF()
    private val clipPath: Path = Path()
    private val clipPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clipWidth = 0f
    private var clipHeight = 0f
    private var clipOffset = 0f

    /**
     * All sizes are converted from dp to pixels with the display metrics once, at construction.
     */
    init {
        clipPaint.color = mContext.resources.getColor(R.color.face_align_clip_path)
        clipPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, CommonUtils.getResources2().displayMetrics
        )
        clipPaint.style = Paint.Style.STROKE
        clipPaint.strokeCap = Paint.Cap.ROUND
        clipWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 240f, CommonUtils.getResources2().displayMetrics
        )
        clipHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f, CommonUtils.getResources2().displayMetrics
        )
        clipOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48f, CommonUtils.getResources2().displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Clipping out the oval before drawColor leaves it unpainted; restore then drops the clip
        // so the outline can be stroked across the oval's edge.
        canvas.clipOutPath(clipPath)
        canvas.drawColor(mContext.resources.getColor(R.color.face_align_bg))
        canvas.restore()
        canvas.drawPath(clipPath, clipPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRect.left = 0f
        bgRect.top = 0f
        bgRect.right = w.toFloat()
        bgRect.bottom = h.toFloat()
        clipPath.reset()
        // A 360-degree arc on these bounds forms a closed ellipse. For example, a 1080×1920 px
        // view at density 3 gives bounds 180, 366, 900, 1266.
        clipPath.addArc(
            w / 2 - clipWidth / 2.0f,
            h / 2 - clipHeight / 2.0f - clipOffset,
            w / 2 + clipWidth / 2.0f,
            h / 2 + clipHeight / 2.0f - clipOffset,
            0f, 360f
        )
    }
}
