/*
 * Measures an ImageView so that, with adjustViewBounds on and a drawable set, its size follows the
 * drawable's aspect ratio within the parent's limits. onMeasure takes the height the spec allows,
 * derives a width from the ratio, clamps that width with resolveMeasuredSize, then recomputes the
 * height from the final width. An EXACTLY dimension, a missing drawable or adjustViewBounds being
 * off falls back to standard ImageView measurement.
 */
package com.cs.bd.jaltanor.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * @Desc 开启adjustViewBounds时按Drawable宽高比计算尺寸的ImageView
 */
class AutoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Returns the size a dimension may take under a spec: the max size when unspecified, the
     * smaller of spec and max under AT_MOST, and the spec itself when exact.
     */
    private fun resolveMeasuredSize(intrinsicSize: Int, maxSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val spec = MeasureSpec.getSize(measureSpec)
        var resultSize = when (mode) {
            MeasureSpec.UNSPECIFIED -> maxSize
            MeasureSpec.AT_MOST -> spec.coerceAtMost(maxSize)
            MeasureSpec.EXACTLY -> spec
            else -> intrinsicSize
        }
        return resultSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable: Drawable? = drawable
        // 开启了自动调节尺寸以及存在Drawable的情况下才进行处理
        if (adjustViewBounds && drawable != null) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // 宽度或高度的模式是EXACTLY的情况下不需要走这套逻辑
            if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            // Example: a 200×100 drawable with no padding, width AT_MOST 300, height AT_MOST 400
            // and large max sizes gives ratio 2, contentHeight 400 and idealWidth 800. The width
            // is clamped to 300 and the height recomputed as 150, so the view measures 300×150.
            val ratio: Float = intrinsicWidth.toFloat() / intrinsicHeight
            // 获取默认尺寸（也就是自动调节尺寸的情况下图片空间不足时可以获得的最大空间）
            val defaultWidth: Int =
                resolveMeasuredSize(
                    intrinsicWidth + paddingLeft + paddingRight,
                    maxWidth,
                    widthMeasureSpec
                )
            val contentHeight: Float =
                (resolveMeasuredSize(
                    intrinsicHeight + paddingTop + paddingBottom,
                    maxHeight,
                    heightMeasureSpec
                ) - paddingTop - paddingBottom).toFloat()
            // 在拉伸的情况下计算理想比例与当前比例的差值
            Math.abs((defaultWidth - paddingLeft - paddingRight) / contentHeight - ratio)
            // 理想宽度
            val idealWidth: Float = contentHeight * ratio + paddingLeft + paddingRight
            val differWidth: Float =
                (MeasureSpec.getSize(widthMeasureSpec) - idealWidth)
            // When the spec exceeds the ideal width by less than a pixel, the width rounds up to
            // fill it, so ideal 299.3 with spec 300 gives 300; otherwise the fraction is dropped.
            var realWidth = if (differWidth > 0 && differWidth < 1) {
                Math.round(idealWidth + 0.5f)
            } else {
                idealWidth.toInt()
            }
            val boundedWidth = resolveMeasuredSize(realWidth, maxWidth, widthMeasureSpec)
            // 如果测量的理想尺寸比实际获得的尺寸更大，则用实际尺寸
            if (!(idealWidth <= boundedWidth)) {
                realWidth = boundedWidth
            }
            // 使用宽度反算高度
            val idealHeight: Float =
                (realWidth - paddingLeft - paddingRight) / ratio + paddingTop + paddingBottom
            val differHeight: Float =
                (MeasureSpec.getSize(heightMeasureSpec) - idealHeight)
            val realHeight = if (differHeight > 0 && differHeight < 1) {
                Math.round(idealHeight + 0.5f)
            } else {
                idealHeight.toInt()
            }
            val boundedHeight = resolveMeasuredSize(realHeight, maxHeight, heightMeasureSpec)
            // The height is capped at what the spec allows.
            setMeasuredDimension(realWidth, if (!(idealHeight <= boundedHeight)) boundedHeight else realHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
