/*
 * Scrolls one nested row of the scene list: run finds the parent row at position in the activity's
 * parentSceneRv and smooth-scrolls that row's child RecyclerView to scrollPosition.
 */
package app.jalvolin.click;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity;
import com.cs.bd.jaltanor.func.calbetor.adapter.JalvoLinSceneParentAdapter;

public final class ScrollToPositionRunnable implements Runnable {
    public final JalvoLinResultActivity activity;
    public final int position;
    public final int scrollPosition;

    public ScrollToPositionRunnable(JalvoLinResultActivity activity, int position, int scrollPosition) {
        this.activity = activity;
        this.position = position;
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = activity.parentSceneRv;
        JalvoLinSceneParentAdapter.ParentViewHolder holder = null;
        // This returns null when that row is not currently laid out, for example when it is off
        // screen, and then run does nothing.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof JalvoLinSceneParentAdapter.ParentViewHolder) {
            holder = (JalvoLinSceneParentAdapter.ParentViewHolder) viewHolder;
        }
        if (holder != null) {
            RecyclerView childRv = holder.getChildRecyclerView();
            // A holder without a child list is skipped as well.
            if (childRv != null) {
                childRv.smoothScrollToPosition(scrollPosition);
            }
        }
    }
}
