/*
 * Adds the trail tips overlay to a ConstraintLayout after that layout's first layout pass, so that
 * the tips' bottom edge lines up with the top of the cartoon list. On its first callback the
 * listener detaches itself and inflates the tips into the layout. It then replaces the function's
 * stored tips binding and pins the tips to the layout's start, end and top. Last, it sets a top
 * margin. If the new tips view has not been laid out yet, TrailTipsPositionListener repeats the
 * margin step after the tips' next layout.
 */
package app.cartoon.listeners

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.cs.bd.jaltanor.databinding.LayoutCartoonTrailTipsBinding
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal

internal class TrailTipsLayoutListener(
    private val function: CartoonFunction,
    private val layout: ConstraintLayout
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
        // Removed first so that the overlay is inflated only once, even though layout changes keep
        // firing.
        v.removeOnLayoutChangeListener(this)
        val binding = LayoutCartoonTrailTipsBinding.inflate(function.inflater, layout, true)
        val tipsLayout = binding.root
        // Called before the new binding is assigned to trailTipsBinding, so it acts on whatever
        // tips were stored earlier.
        function.removeTrailTips()
        function.trailTipsBinding = binding
        val layoutId = layout.id
        val tipsId = tipsLayout.id

        // Set the constraints to layout constraint layout
        val set = ConstraintSet()
        set.clone(layout)
        set.connect(tipsId, ConstraintSet.START, layoutId, ConstraintSet.START)
        set.connect(tipsId, ConstraintSet.END, layoutId, ConstraintSet.END)
        set.connect(tipsId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP)
        set.applyTo(layout)

        // Then, we need to apply top margin to the tips layout
        if (ViewCompat.isLaidOut(tipsLayout) && !tipsLayout.isLayoutRequested) {
            val params = tipsLayout.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // The margin is the sum of the tops of rvCartoonContainer and its ancestors below
                // layout, minus the tips height, skipping any view whose parent is
                // SmartRefreshHorizontal. Example: tips 40 high and a list at top 10 inside a
                // container at top 200 in layout give -40 + 10 + 200 = 170, so the tips end at
                // 210, the list's top.
                var padding = -tipsLayout.height
                var child: View = function.functionBinding.rvCartoonContainer
                var parent = child.getParent()
                // If layout is not an ancestor of the list, the walk runs up to the view root and
                // adds every level.
                while (parent is ViewGroup) {
                    if (child == layout) break
                    if (parent !is SmartRefreshHorizontal) padding += child.top
                    child = parent
                    parent = parent.parent
                }
                params.topMargin = padding
                tipsLayout.setLayoutParams(params)
            }
        } else {
            tipsLayout.addOnLayoutChangeListener(TrailTipsPositionListener(tipsLayout, function, layout))
        }
    }
}
