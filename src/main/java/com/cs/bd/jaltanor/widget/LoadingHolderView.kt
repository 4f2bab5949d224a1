/*
 * Draws a row of dots that each travel from the top of the content area to the bottom and back,
 * one after another, and redraws itself continuously. onDraw spreads the dots across the width,
 * advances a per-dot offset by the time since the previous frame and turns each offset into a y
 * position. An offset runs from 0 to twice the content height: the first half moves the dot down,
 * the second half moves it back up, and each later dot trails the one before it.
 */
package com.cs.bd.jaltanor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.R
import androidx.core.math.MathUtils
import kotlin.properties.Delegates

/**
 * @Desc 加载占位符自定义View，圆点上下循环移动
 */
class LoadingHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int=0) : View(context, attrs, style) {

    companion object {
        /**
         * 默认点颜色
         */
        val POINT_COLOR_DEFAULT = Color.parseColor("#80FFFFFF")

        /**
         * 默认点尺寸
         */
        val POINT_SIZE_DEFAULT: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            CommonUtils.getResources2().displayMetrics
        )
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds one offset per dot and is replaced with zeros whenever pointCount changes, which
     * restarts the animation.
     */
    private var pointOffsets: FloatArray = FloatArray(3)

    /**
     * 点尺寸
     */
    var pointSize: Float by Delegates.observable(POINT_SIZE_DEFAULT) { _, _, _ ->
        postInvalidate()
    }

    /**
     * 点颜色
     */
    var pointColor: Int = POINT_COLOR_DEFAULT
    /**
     * 一次循环的速度，单位毫秒
     */
    var pointSpeed: Long = 500
    /**
     * 一共多少个点
     */
    var pointCount: Int by Delegates.observable(3) { _, _, new ->
        pointOffsets = FloatArray(new)
        postInvalidate()
    }

    /**
     * Time of the previous frame; 0 means none has been drawn yet, so the first frame moves
     * nothing.
     */
    private var lastTime = 0L

    init {
        if (attrs != null) {
            // Styleable entries are read by index: 0 colour, 1 count, 2 size, 3 speed.
            val typed = context.obtainStyledAttributes(attrs, R.styleable.LoadingHolderView)
            pointCount = typed.getInt(1, pointCount)
            pointSize = typed.getDimension(
                2,
                POINT_SIZE_DEFAULT
            )
            pointColor =
                typed.getColor(0, POINT_COLOR_DEFAULT)
            pointSpeed =
                typed.getInt(3, 500).toLong()
            typed.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (pointCount <= 0) return
        val contentWidth: Int = width - paddingLeft - paddingRight
        val contentHeight: Int = height - paddingTop - paddingBottom
        if (contentWidth <= 0 || contentHeight <= 0) return
        var pointSize = pointSize
        // A dot is never taller than the content height.
        if (contentHeight < pointSize) pointSize = contentHeight.toFloat()

        var pointGap = 0f
        var totalWidth = contentWidth.toFloat()
        val expectPointWidth = totalWidth / pointCount
        // 如果期望的大小小于实际的大小，则点占一整个空间，点不接触的话则超出空间，点与点之间没有间距
        if (expectPointWidth < pointSize) {
            // When the width is too narrow, each dot shrinks to its share of the width and no gap
            // remains.
            pointSize = expectPointWidth
        } else {
            // 点空间大小刚好能放下，那么就按点大小计算间距
            totalWidth -= pointSize * pointCount
            // Example: content width 100 with three dots of 12 leaves 64, so the gap is 32 and the
            // centres fall at 6, 50 and 94 past the left padding.
            pointGap = if (pointCount > 1) totalWidth / (pointCount - 1) else 0f
        }

        paint.color = pointColor
        paint.style = Paint.Style.FILL

        // 第一个点的x位置
        val leftX = paddingLeft + pointSize / 2.0f
        // 第一个点的y位置
        val topY = paddingTop + pointSize / 2.0f
        // 计算当前的偏移量
        val doubleContentHeight = contentHeight * 2
        val previousTime = lastTime
        val loopTime = System.currentTimeMillis()
        lastTime = loopTime
        // A full down-and-up trip covers 2 × contentHeight in pointSpeed ms; with height 40, speed
        // 500 and a 16 ms frame, the dots move 16/500 × 80 = 2.56 px.
        val moveDistance: Float = if (previousTime > 0) {
            (loopTime - previousTime).toFloat() / pointSpeed * doubleContentHeight
        } else 0f
        // Integer division: height 40 with three dots keeps each dot 13 px of offset behind the
        // previous one.
        val stepDistance = contentHeight / pointCount
        for (i in 0 until pointCount) {
            if (i == 0) {
                // The first dot keeps advancing past a full trip until the last dot has finished
                // and been reset to 0. Only then does it restart, so the whole group begins each
                // cycle together.
                if (pointOffsets[i] < doubleContentHeight || pointOffsets[pointCount - 1] != 0f) {
                    // 当前循环周期还未回到底部
                    pointOffsets[i] = pointOffsets[i] + moveDistance
                } else {
                    pointOffsets[i] = moveDistance
                }
            } else {
                if (i == pointCount - 1) {
                    // Trailing offsets never drop below 0, so a dot waits at the top until the dot
                    // ahead of it is far enough along.
                    pointOffsets[i] = maxOf(pointOffsets[i - 1] - stepDistance, 0f)
                    if (pointOffsets[i] >= doubleContentHeight) {
                        pointOffsets[i] = 0f
                    }
                } else {
                    pointOffsets[i] = maxOf(pointOffsets[i - 1] - stepDistance, 0f)
                }
            }
            // 取当前的点的实际位置
            val centerX = leftX + i * (pointSize + pointGap)
            // Up to contentHeight the dot moves down from the top, and it stays at the top while
            // the offset is below the dot size. Beyond that, 2 × contentHeight − offset brings it
            // back up, clamped inside the content area.
            val centerY =
                if (pointOffsets[i] <= contentHeight) maxOf(pointOffsets[i], pointSize) - pointSize / 2.0f + paddingTop
                else MathUtils.clamp(
                    doubleContentHeight - pointOffsets[i],
                    0f,
                    contentHeight - pointSize
                ) + topY
            canvas.drawCircle(centerX, centerY, pointSize / 2.0f, paint)
        }
        // Requesting a new frame from every draw keeps the animation running, so changes to
        // pointColor or pointSpeed also show on the next frame without their own invalidate.
        invalidate()
    }
}
