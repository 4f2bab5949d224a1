/*
 * Gives the frame a 4 dp elevation and an 8 dp rounded outline. The outline shapes the shadow the
 * system draws for that elevation, and with clipToOutline it also clips the children to the
 * rounded corners.
 */
package com.cs.bd.jaltanor.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame with rounded corners that casts a soft shadow under its content. */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius = 8f * resources.displayMetrics.density

    init {
        // At density 2 this is 8 px.
        elevation = 4f * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
