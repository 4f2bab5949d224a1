/*
 * Handles the deferred step of placing the trail tips. After the tips view's next layout, it
 * detaches itself and sets the tips' top margin from the height that is now known.
 */
package app.cartoon.listeners

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal

internal class TrailTipsPositionListener(
    private val tipsLayout: ConstraintLayout,
    private val function: CartoonFunction,
    private val anchorLayout: ConstraintLayout
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val params = tipsLayout.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            // Uses the same rule as TrailTipsLayoutListener: minus the tips height, plus the tops
            // of rvCartoonContainer and each ancestor up to anchorLayout, except views whose
            // parent is SmartRefreshHorizontal. This puts the tips' bottom at the list's top.
            var padding = -tipsLayout.height
            var child: View = function.functionBinding.rvCartoonContainer
            var parent = child.parent
            while (parent is ViewGroup) {
                if (child == anchorLayout) break
                if (parent !is SmartRefreshHorizontal) padding += child.top
                child = parent
                parent = parent.parent
            }
            params.topMargin = padding
            tipsLayout.setLayoutParams(params)
        }
    }
}
