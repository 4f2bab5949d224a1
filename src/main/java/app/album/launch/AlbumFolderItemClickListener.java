/*
 * Handles a tap on a row of the folder list. The list is toggled on every tap. Only a tap on a
 * folder other than the current one records the new index, shows that folder's name, rebuilds the
 * media list and reapplies the selection.
 */
package app.album.launch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumFolderItemClickListener implements OnItemClickListener {
    public final AlbumActivity activity;

    public AlbumFolderItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");

        activity.toggleFolderList();
        // Tapping the folder that is already selected only toggles the list, so the media grid is
        // not rebuilt.
        if (activity.mediaFolderSelectedIndex != position) {
            activity.mediaFolderSelectedIndex = position;
            // position indexes mediaFolderList directly, so that list must match the adapter's
            // rows.
            activity.getBinding().tvFolderName.setText(activity.mediaFolderList.get(position).name);
            activity.updateMediaList(null);
            activity.restoreSelection();
        }
    }
}
