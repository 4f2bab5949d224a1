/*
 * Sets up an AbsIconDispatcher with a new MirrorController at Conner.LB by default; createDrawable
 * loads iconRes, by default the flip control drawable, through AppCompatResources using the view's
 * context.
 */
package app.touch.icon

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.gesture.controller.MirrorController
import com.cs.bd.jaltanor.widget.pasteview.dispatcher.base.AbsIconDispatcher
import com.jaltanor.editor.R

class FlipIconDispatcher(
    val iconRes: Int = R.drawable.ic_btn_control_flip,
    conner: AbsIconDispatcher.Conner = AbsIconDispatcher.Conner.LB,
) : AbsIconDispatcher(conner, MirrorController()) {

    override fun createDrawable(view: View): Drawable? {
        return AppCompatResources.getDrawable(view.context, iconRes)
    }
}
