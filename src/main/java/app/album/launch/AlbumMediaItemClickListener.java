/*
 * Routes a tap in the media grid by the item at that position in the activity's mediaFileList. A
 * type 2 item opens the camera fragment. Any other item is toggled as a selection, unless
 * CommonUtils.isSpecialType accepts it, in which case the tap does nothing.
 */
package app.album.launch;

import android.view.View;

import app.alliance.usage.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile;
import kotlin.jvm.internal.Intrinsics;

// 媒体列表项点击
public final class AlbumMediaItemClickListener implements OnItemClickListener {
    public final AlbumActivity activity;

    public AlbumMediaItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");

        // position indexes mediaFileList directly, so the grid adapter and this list must share
        // order and size; a position past the end throws.
        Object item = activity.mediaFileList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mediaFileList[position]");
        MediaSelectorFile file = (MediaSelectorFile) item;
        Intrinsics.checkNotNullParameter(file, "<this>");
        if (file.type == 2) {  // 相机入口项
            activity.showCameraFragment();
        } else {
            // Special items are neither opened nor selected.
            if (!CommonUtils.isSpecialType(file)) {
                activity.toggleMediaItem(position);
            }
        }
    }
}
