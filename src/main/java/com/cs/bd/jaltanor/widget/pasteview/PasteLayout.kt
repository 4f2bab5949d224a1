/*
 * Hosts movable sticker views (PasteView) between an optional background view and an optional
 * foreground view, and tracks which sticker is active. addPasteView wraps any view in a PasteView
 * and makes it the only sticker that accepts events. A touch-down hit test in dispatchTouchEvent
 * moves that role between stickers, and disableAllPasteView clears it. getChildDrawingOrder keeps
 * the background first and the foreground last, whatever their child index. captureScaledBitmap
 * renders the whole stack into a center-cropped bitmap of a requested size.
 */
package com.cs.bd.jaltanor.widget.pasteview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children

class PasteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Setting it appends the view at index childCount. replaceView runs before the field changes,
     * so it still sees the old view.
     */
    var foregroundView: View? = null
        set(value) {
            replaceView(field, value, childCount)
            field = value
        }

    /**
     * Setting it inserts the view at child index 0 and swaps out any previous background.
     */
    var backgroundView: View? = null
        set(value) {
            replaceView(field, value, 0)
            field = value
        }

    /**
     * The sticker that currently accepts events, or null. dispatchTouchEvent treats it as null
     * when it no longer accepts events or has another parent.
     */
    var activePasteView: PasteView? = null

    /**
     * When true, only one sticker accepts events at a time, and it is selected on touch-down. When
     * false, touches go straight to the children.
     */
    var singlePasteViewControl = true

    /**
     * Scratch list reused by getChildDrawingOrder and cleared at the end of every call, so it
     * holds no views between calls.
     */
    private val drawingOrderViews = ArrayList<View>()

    init {
        // Makes the framework ask getChildDrawingOrder for the order in which children are drawn.
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * 添加一个"贴纸"
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> addPasteView(
        child: V,
        layoutParams: ViewGroup.LayoutParams,
        closeable: Boolean,
        id: Int
    ): PasteView {
        @Suppress("UNCHECKED_CAST")
        val pasteView = PasteView(child.context)
        // PasteView.addView drops any earlier child, so the new sticker holds only this view.
        pasteView.addView(child)
        pasteView.layoutParams = layoutParams
        pasteView.acceptEvent = true
        pasteView.closeable = closeable
        pasteView.id = id
        // Other stickers stop accepting events before the new one is added, so the new one is the
        // single active sticker.
        disableAllPasteView()
        addView(pasteView)
        activePasteView = pasteView
        return pasteView
    }

    /**
     * 从当前布局截图
     * @param width 截图的输出宽度
     * @param height 截图的输出高度
     * @param dpi 画布的dpi 为空时使用标准dpi
     */
    fun captureScaledBitmap(width: Int, height: Int, dpi: Int? = null): Bitmap {
        // Stickers stop accepting events first, so each one draws its border with borderColorHint
        // instead of borderColor in the capture.
        disableAllPasteView()
        val inputBitmapAspectRatio: Float = (1.0f * width) / height
        val viewAspectRatio: Float = 1.0f * getWidth() / getHeight()
        // Picks the scale so the view covers the output on both axes. Example: view 1000x2000
        // (ratio 0.5) and output 1080x1080 (ratio 1) give scale 1.08, target 1000x1000 and top
        // 500; the replica is the view's own size, 1000x2000.
        val viewToBitmapScale: Float =
            if (inputBitmapAspectRatio >= viewAspectRatio) width / getWidth()
                .toFloat() else height / getHeight().toFloat()
        val replicaWidth = getWidth()
        val replicaHeight = getHeight()
        // A given dpi sets the bitmap density; with null, createBitmap receives no metrics.
        val displayMetrics = if (dpi == null) null else DisplayMetrics().apply {
            densityDpi = dpi
        }
        val replicaBitmap =
            Bitmap.createBitmap(displayMetrics, replicaWidth, replicaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(replicaBitmap)
        // The replica is drawn at the view's own size, so its pixels map one to one onto the
        // layout.
        draw(canvas)
        val targetWidth = width / viewToBitmapScale
        val targetHeight = height / viewToBitmapScale
        // Crops the centered region that has the output's aspect ratio, clamped at 0 so the crop
        // starts inside the replica.
        val left = ((getWidth() - targetWidth) / 2f).coerceAtLeast(0f).toInt()
        val top = ((getHeight() - targetHeight) / 2f).coerceAtLeast(0f).toInt()
        val softResultBitmap = Bitmap.createBitmap(
            replicaBitmap,
            left,
            top,
            targetWidth.toInt(),
            targetHeight.toInt(),
            null,
            false
        )
        replicaBitmap.recycle()
        // Stretches the crop to exactly width x height; in the example above, 1000x1000 becomes
        // 1080x1080.
        val bitmap = Bitmap.createScaledBitmap(softResultBitmap, width, height, false)
        softResultBitmap.recycle()
        return bitmap
    }

    /**
     * 禁用所有的贴纸
     */
    fun disableAllPasteView() {
        // Only PasteView children change, so foreground and background views of other types keep
        // their state.
        children.filter { it is PasteView }.forEach { (it as PasteView).acceptEvent = false }
    }

    /**
     * 移除所有的贴纸
     */
    fun removeAllPasteViews() {
        // Walks drawing positions from the topmost down and removes each child at the mapped index
        // that is a PasteView.
        for (i in (childCount - 1) downTo 0) {
            val childIndex: Int = getChildDrawingOrder(childCount, i)
            val child: View? = getChildAt(childIndex)
            if (child is PasteView) {
                removeView(child)
            }
        }
    }

    fun getPasteViewCount(): Int {
        return children.count { it is PasteView }
    }

    /**
     * While singlePasteViewControl is set, each touch-down is hit-tested against the stickers. A
     * tap on a sticker other than the active one only selects it: the down event is consumed and
     * never reaches the children. A tap on the active sticker falls through to super, so that
     * sticker receives the gesture. A tap on no sticker deactivates all of them before normal
     * dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (singlePasteViewControl) {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                var clickView: PasteView? = null
                var index: Int = childCount - 1
                // Searches from the topmost drawing position, so a sticker lying above another
                // wins.
                while (index >= 0) {
                    val childIndex: Int = getChildDrawingOrder(childCount, index)
                    val child = getChildAt(childIndex)
                    if (child.isEnabled && child is PasteView && child != foregroundView && child != backgroundView) {
                        val argb = floatArrayOf(event.x, event.y)
                        // Converts the touch into the child's untransformed local space. It adds
                        // scroll and subtracts the child's position, then the inverted matrix
                        // undoes the child's scale, rotation and translation.
                        argb[0] = (argb[0] + scrollX - child.left)
                        argb[1] = (argb[1] + scrollY - child.top)
                        val inverseMatrix = Matrix()
                        child.matrix.invert(inverseMatrix)
                        inverseMatrix.mapPoints(argb)
                        val x = argb[0]
                        val y = argb[1]
                        // Compares against the laid-out size, so a hit follows the sticker's
                        // transformed shape on screen rather than its unrotated bounds.
                        val down: Boolean =
                            x >= 0f && y >= 0 && x < (child.right - child.left) && y < (child.bottom - child.top)
                        if (down) {
                            clickView = child
                            break
                        }
                    }
                    index--
                }
                if (clickView == null) {
                    disableAllPasteView()
                    activePasteView = null
                } else {
                    var otherView: PasteView? = activePasteView
                    // A stale active sticker, one that is disabled or has moved to another parent,
                    // counts as none, so any hit switches the selection.
                    if (otherView == null || !otherView.acceptEvent || otherView.parent != this) {
                        otherView = null
                        activePasteView = null
                    }

                    if (clickView != otherView) {
                        disableAllPasteView()
                        clickView.acceptEvent = true
                        activePasteView = clickView
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Reassigning the same view only re-attaches it when it has left this layout, taking it from
     * any other parent. A different view replaces the old one, and the old one is removed only if
     * it is still a child here.
     */
    private fun replaceView(oldView: View?, newView: View?, index: Int) {
        if (oldView == newView) {
            if (oldView != null) {
                val parent = oldView.parent
                if (parent !== this) {
                    parent?.run { this as ViewGroup }?.removeView(oldView)
                    // The requested index can exceed the current child count, so it is clamped
                    // before addView.
                    val safeIndex: Int = index.coerceAtMost(childCount)
                    var params = oldView.layoutParams?.let { LayoutParams(it) }
                    if (params == null) {
                        params =
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        params.gravity = Gravity.CENTER
                    }
                    addView(oldView, safeIndex, params)
                    postInvalidate()
                }
            }
        } else {
            if (oldView?.parent === this) {
                removeView(oldView)
            }
            if (newView != null) {
                // For example, a foreground index of 3 drops to 2 after the old foreground is
                // removed from three children.
                val safeIndex: Int = index.coerceAtMost(childCount)
                var params = newView.layoutParams?.let { LayoutParams(it) }
                if (params == null) {
                    params =
                        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Gravity is forced to center for every newly assigned view.
                params.gravity = Gravity.CENTER
                addView(newView, safeIndex, params)
            }
            postInvalidate()
        }
    }

    /**
     * Treats drawingPosition as a child index and returns the drawing position for that child. The
     * foreground goes last and the background first. Other children keep their relative order,
     * shifted by one when a background exists. For children [bg, A, fg, B], indices 0 to 3 give 0,
     * 1, 3, 2.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val childIndex = drawingPosition
        val child = getChildAt(childIndex)
        val newIndex = if (child == foregroundView) {
            childCount - 1
        } else if (child == backgroundView) {
            0
        } else {
            drawingOrderViews.clear()
            children.forEach { drawingOrderViews.add(it) }
            if (drawingOrderViews.contains(child)) {
                val indexOffset = if (backgroundView == null) 0 else 1
                foregroundView?.let { drawingOrderViews.remove(it) }
                backgroundView?.let { drawingOrderViews.remove(it) }
                indexOffset + drawingOrderViews.indexOf(child)
            } else {
                childIndex
            }
        }
        // Also stores the result as the child's z, so elevation-based ordering follows the same
        // arrangement.
        child.z = newIndex.toFloat()
        drawingOrderViews.clear()
        return newIndex
    }
}
