/*
 * Draws an icon in one corner of the view when the handler is enabled. Subclasses supply the
 * drawable through createDrawable, which is called on the first draw and then cached in
 * iconDrawable. The icon size is converted from dp and divided by the view's scale.
 */
package com.cs.bd.jaltanor.widget.pasteview.dispatcher.base

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import app.touch.gesture.TouchHandler
import touch.handler.IconTouchHandler

abstract class AbsIconDispatcher(val conner: Conner, controller: TouchHandler) : IconTouchHandler(controller) {

    var iconDrawable: Drawable? = null

    /**
     * 设置icon的尺寸，单位dp
     */
    var iconSizeDp: Float = 28f

    enum class Conner {
        LT, RT, LB, RB
    }

    abstract fun createDrawable(view: View): Drawable?

    override fun drawUnderlay(view: View, canvas: Canvas) {
        if (isEnabled) {
            // If there is no cached drawable, createDrawable is called and its result cached. If
            // that result is null, nothing is drawn and creation is tried again on the next draw.
            val drawable = iconDrawable ?: createDrawable(view).also { iconDrawable = it } ?: return
            val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, view.context.resources.displayMetrics).toInt()

            val viewWidth = view.width
            val viewHeight = view.height
            // Dividing by the scale keeps the on-screen size fixed. For example, 28dp at density 2
            // is 56px; with scaleX 2 the bounds are 28px wide, and the view's scale draws them
            // back at 56px.
            val scaledX = (iconSize / view.scaleX).toInt()
            val scaledY = (iconSize / view.scaleY).toInt()

            // The bounds are flush with two edges of the view: LT at 0,0, RT at the right edge, LB
            // at the bottom edge, and RB in the bottom-right corner.
            when (conner) {
                Conner.LT -> drawable.setBounds(0, 0, scaledX, scaledY)
                Conner.RT -> drawable.setBounds(viewWidth - scaledX, 0, viewWidth, scaledY)
                Conner.LB -> drawable.setBounds(0, viewHeight - scaledY, scaledX, viewHeight)
                Conner.RB -> drawable.setBounds(viewWidth - scaledX, viewHeight - scaledY, viewWidth, viewHeight)
            }
            drawable.draw(canvas)
        }
    }

}
