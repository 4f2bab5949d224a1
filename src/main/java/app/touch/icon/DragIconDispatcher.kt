/*
 * Sets up an AbsIconDispatcher, by default at Conner.RB, whose controller is a CompositeController
 * of a PivotRotateController and a PivotScaleController; createDrawable loads iconRes through
 * AppCompatResources. The controller at controllers index 1, if present, is kept as sizeHandler,
 * and its minSize is set to twice iconSizeDp at construction.
 */
package app.touch.icon

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.gesture.controller.CompositeController
import app.gesture.controller.PivotRotateController
import app.gesture.controller.PivotScaleController
import com.cs.bd.jaltanor.widget.pasteview.dispatcher.base.AbsIconDispatcher
import com.jaltanor.editor.R

class DragIconDispatcher(
    val iconRes: Int = R.drawable.ic_btn_control_drag,
    conner: AbsIconDispatcher.Conner = AbsIconDispatcher.Conner.RB,
) : AbsIconDispatcher(conner, CompositeController(PivotRotateController(), PivotScaleController())) {

    private val gestureHandler = controller as CompositeController
    private val sizeHandler = gestureHandler.controllers.getOrNull(1) as PivotScaleController?

    init {
        sizeHandler?.minSize = iconSizeDp * 2
    }

    override fun createDrawable(view: View): Drawable? {
        return AppCompatResources.getDrawable(view.context, iconRes)
    }

    fun setScale(scale: Float) {
        // Replaces the value set in init; e.g. setScale(24f) sets minSize to 48f.
        sizeHandler?.minSize = scale * 2
    }
}
