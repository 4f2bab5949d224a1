/*
 * Wraps a single child view as a sticker, centered with one icon size of room around it, and hands
 * its gestures and extra drawing to a GestureController. acceptEvent, closeable and iconSize
 * forward their values to that controller and trigger a redraw. Drawing runs controller
 * drawOverlay, then the child, then controller draw, and finally the border and drawUnderlay in
 * onDrawForeground. Border and measurement sizes are divided by the view's scale, so they keep
 * their screen size when the sticker is scaled.
 */
package com.cs.bd.jaltanor.widget.pasteview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gesture.GestureController
import kotlin.math.max

class PasteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 是否接受触屏事件
     */
    var acceptEvent: Boolean = false
        set(value){
            // Also enables or disables the controller, and switches the border between borderColor
            // and borderColorHint on the next draw.
            field = value
            dispatcher?.setEnabled(value)
            postInvalidate()
        }

    /**
     * 是否可以关闭
     */
    var closeable: Boolean = false
        set(value) {
            field = value
            dispatcher?.run {
                // The controller is touched only when active differs, so
                // frameController.setEnabled runs only on a real change.
                if (active != value) {
                    active = value
                    frameController.setEnabled(value)
                }
            }
            postInvalidate()
        }

    /**
     * In dp. It sets both the border inset and the space onMeasure reserves around the child.
     */
    var iconSize: Float = 28f
        set(value) {
            field = value
            dispatcher?.run {
                minimumSize = value
                frameController.iconSizeDp = value
                twoFingerController.iconSizeDp = value
                limitController.iconSizeDp = value
                limitController.setScale(value)
            }
            postInvalidate()
        }

    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            postInvalidate()
        }

    var borderColorHint: Int = Color.TRANSPARENT
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * In dp; onDrawForeground converts it to pixels.
     */
    var borderWidth: Int = 1
        set(value) {
            field = value
            postInvalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * A replacement controller is enabled to match acceptEvent. With null, no touches are handled
     * and nothing extra is drawn.
     */
    var dispatcher: GestureController? = GestureController()
        set(value) {
            field = value
            value?.setEnabled(acceptEvent)
            postInvalidate()
        }

    override fun setScaleX(scaleX: Float) {
        // Triggers a new layout because onMeasure divides the reserved icon space by scaleX and
        // scaleY.
        super.setScaleX(scaleX)
        requestLayout()
    }

    override fun setScaleY(scaleY: Float) {
        super.setScaleY(scaleY)
        requestLayout()
    }

    override fun setWillNotDraw(willNotDraw: Boolean) {
        // drawing always stays enabled, see init
    }

    init {
        // Calls super directly because this class's override ignores every call.
        super.setWillNotDraw(false)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Drops any earlier child, so the sticker holds only the view added last.
        removeAllViews()
        // Every child ends up centered. FrameLayout params get their gravity set in place, other
        // params are copied by width and height, and missing params become WRAP_CONTENT.
        val layoutParams = params?.run {
            if (this is LayoutParams) {
                this.gravity = Gravity.CENTER
                this
            } else {
                LayoutParams(this.width, this.height).apply {
                    gravity = Gravity.CENTER
                }
            }
        } ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        super.addView(child, index, layoutParams)
    }

    override fun dispatchDraw(canvas: Canvas) {
        dispatcher?.drawOverlay(this, canvas)
        super.dispatchDraw(canvas)
        dispatcher?.draw(this, canvas)
    }

    override fun onDrawForeground(canvas: Canvas) {
        // The active sticker uses borderColor and an inactive one uses borderColorHint; a
        // transparent color skips the border.
        paint.color = if (acceptEvent) borderColor else borderColorHint
        if (paint.color != Color.TRANSPARENT) {
            val borderWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                borderWidth.toFloat(),
                context.resources.displayMetrics
            ).toInt()
            // Dividing by the larger scale keeps the stroke at its dp width on screen: 1dp at
            // density 3 is 3px, which becomes 1.5 at scale 2.
            val scaledBorderWidth = borderWidthPx / scaleX.coerceAtLeast(scaleY)
            val halfIconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSize,
                context.resources.displayMetrics
            ).toInt() / 2f
            // Places the stroke's inner edge half an icon in from each edge on screen. For
            // example, 28dp at density 3 gives 42, which at scaleX 2 with a 1.5 stroke is 21 -
            // 0.75 = 20.25.
            val scaledInsetLeft = halfIconSize / scaleX - scaledBorderWidth / 2f
            val scaledInsetTop = halfIconSize / scaleY - scaledBorderWidth / 2f
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = scaledBorderWidth
            canvas.drawRect(
                scaledInsetLeft,
                scaledInsetTop,
                width.toFloat() - scaledInsetLeft,
                height.toFloat() - scaledInsetTop,
                paint
            )
        }
        dispatcher?.drawUnderlay(this, canvas)
    }

    /**
     * Measures the child in the given space minus one icon size per axis, then adds that space
     * back, leaving half an icon on each side of the centered child. With 28dp at density 3 and
     * scaleX 2, the reserve is 42: a 500 AT_MOST width measures the child at 458, and a 300-wide
     * child yields 342.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val scaledIconSize = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconSize,
            context.resources.displayMetrics
        ).toInt() / scaleX).toInt()
        val scaledDoubleIconSize =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSize,
                context.resources.displayMetrics
            ).toInt() / scaleY).toInt()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(max(widthSize - scaledIconSize, 0), widthMode),
            MeasureSpec.makeMeasureSpec(max(heightSize - scaledDoubleIconSize, 0), heightMode)
        )
        setMeasuredDimension(
            resolveSize(measuredWidth + scaledIconSize, widthMeasureSpec),
            resolveSize(measuredHeight + scaledDoubleIconSize, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go only to the controller; without one, no touch is consumed.
        return dispatcher?.onTouchEvent(this, event) ?: false
    }
}
