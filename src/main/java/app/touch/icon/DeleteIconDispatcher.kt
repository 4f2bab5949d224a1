/*
 * Sets up an AbsIconDispatcher with a new RemoveController at Conner.LT by default; createDrawable
 * loads iconRes, by default the delete control drawable, through AppCompatResources using the
 * view's context.
 */
package app.touch.icon

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.gesture.controller.RemoveController
import com.cs.bd.jaltanor.widget.pasteview.dispatcher.base.AbsIconDispatcher
import com.jaltanor.editor.R

class DeleteIconDispatcher(
    val iconRes: Int = R.drawable.ic_btn_control_delete,
    conner: AbsIconDispatcher.Conner = AbsIconDispatcher.Conner.LT,
) : AbsIconDispatcher(conner, RemoveController()) {

    override fun createDrawable(view: View): Drawable? {
        return AppCompatResources.getDrawable(view.context, iconRes)
    }
}
