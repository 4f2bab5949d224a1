/*
 * Hit-tests a touch against the bounds of the icon drawable, building and caching the drawable on
 * first use.
 */
package touch.handler

import android.view.MotionEvent
import android.view.View
import app.touch.gesture.TouchHandler
import com.cs.bd.jaltanor.widget.pasteview.dispatcher.base.AbsIconDispatcher

abstract class IconTouchHandler(
        controller: TouchHandler
) : AbstractTouchHandler(controller) {
    override fun isHit(view: View, event: MotionEvent): Boolean {
        // The subclass must also be an AbsIconDispatcher, or this cast throws.
        val create = this as AbsIconDispatcher
        val drawable = create.iconDrawable ?: create.createDrawable(view).also {
            create.iconDrawable = it
        }
        // A null drawable is not cached, so creation is retried on the next down and counts as a
        // miss.
        return drawable?.bounds?.contains(
                event.x.toInt(), event.y.toInt()
        ) ?: false
    }
}
