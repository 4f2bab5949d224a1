/*
 * Keeps a single selected row in FolderListAdapter, then passes the click on to the adapter's own
 * itemClickListener if one is set.
 */
package app.album.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.func.album.adapter.FolderListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FolderItemClickListener implements OnItemClickListener {
    public final FolderListAdapter adapter;

    public FolderItemClickListener(FolderListAdapter folderListAdapter) {
        this.adapter = folderListAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FolderListAdapter folderListAdapter = this.adapter;
        int defaultViewType = FolderListAdapter.defaultViewType;
        Intrinsics.checkNotNullParameter(folderListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int previousIndex = folderListAdapter.selectedIndex;
        // If row 2 is selected and row 5 is clicked, selectedIndex becomes 5 and rows 2 and 5 are
        // redrawn, so the old row loses its highlight. Clicking the row that is already selected
        // redraws nothing, but the click is still forwarded.
        if (previousIndex != position) {
            folderListAdapter.selectedIndex = position;
            folderListAdapter.notifyItemChanged(previousIndex);
            folderListAdapter.notifyItemChanged(position);
        }
        // When itemClickListener is null, the selection still changes but no further handler runs.
        OnItemClickListener onItemClickListener = folderListAdapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(baseQuickAdapter, view, position);
        }
    }
}
