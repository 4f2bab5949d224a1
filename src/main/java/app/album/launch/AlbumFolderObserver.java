/*
 * Receives each media load result and brings the album screen's folder state in line with it. It
 * keeps the chosen folder when it still exists, copies the folders into the activity's list and
 * adapter, and refreshes the media grid and selection. It also decides whether the guide view
 * stays up. A result with no folders only hides the permission dialog. The refresh flag fixed at
 * construction separates a first load, which records load timing and may auto-select an item, from
 * a reload.
 */
package app.album.launch;

import androidx.lifecycle.Observer;

import app.album.data.AlbumFolder;
import album.media.source.MediaLoadResult;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.func.album.MediaSourceViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

// 媒体目录源观察
public final class AlbumFolderObserver implements Observer<MediaLoadResult> {
    public final AlbumActivity activity;
    public final boolean refresh;

    public AlbumFolderObserver(AlbumActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onChanged(MediaLoadResult value) {
        AlbumActivity activity = this.activity;
        boolean refresh = this.refresh;
        MediaLoadResult result = value;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // This runs for every result, including one with no folders.
        activity.showFakePermissionDialog(false);
        if (!result.folders.isEmpty()) {
            // isFromRecent makes only the first non-refresh result set startTime. While the view
            // model is still loading, startTime is the time since loadStartTime; otherwise it is
            // the stored loadDuration.
            if (!refresh && !activity.isFromRecent) {
                activity.isFromRecent = true;
                MediaSourceViewModel vm = activity.getMediaViewModel();
                activity.startTime = vm.loading.get() ? (System.currentTimeMillis() - vm.loadStartTime) : vm.loadDuration;
            }
            if (!activity.mediaFolderList.isEmpty()) {
                // 已有文件夹列表时, 按原选中的文件夹定位
                int selected = activity.mediaFolderSelectedIndex;
                // A negative index means nothing has been chosen yet; it falls back to the first
                // folder so the get below stays in range.
                if (selected < 0) selected = 0;
                AlbumFolder currentSelectedFolder = activity.mediaFolderList.get(selected);
                // result中重找是否存在
                int positionInResult = result.folders.indexOf(currentSelectedFolder);
                if (activity.mediaFolderSelectedIndex != positionInResult) {
                    if (positionInResult < 0) positionInResult = 0;
                    activity.mediaFolderSelectedIndex = positionInResult;
                    activity.folderListAdapter.selectedIndex = positionInResult;
                    activity.getBinding().tvFolderName.setText(result.folders.get(activity.mediaFolderSelectedIndex).name);
                }
            } else {
                // With no earlier folders, only an unset negative index is reset to 0; an index
                // that is already set is kept.
                if (activity.mediaFolderSelectedIndex < 0) {
                    activity.mediaFolderSelectedIndex = 0;
                    activity.folderListAdapter.selectedIndex = 0;
                    activity.getBinding().tvFolderName.setText(result.folders.get(activity.mediaFolderSelectedIndex).name);
                }
            }
            // The list is replaced only after the checks above, because they read the old list to
            // find the previously chosen folder.
            activity.mediaFolderList.clear();
            activity.mediaFolderList.addAll(result.folders);
            activity.folderListAdapter.setDiffNewData(result.folders);
            activity.updateMediaList(result);
            activity.restoreSelection();
            // The guide view is shown here and hidden again below on a first load whose chosen
            // folder has files.
            activity.showGuideView(true);

            // 非刷新加载时
            if (!refresh) {

                // getOrNull gives null instead of throwing when the index is past the end of the
                // result.
                AlbumFolder initFolder = kotlin.collections.CollectionsKt.getOrNull(result.folders, activity.mediaFolderSelectedIndex);
                Collection<?> folderFiles = initFolder != null ? initFolder.getFiles() : null;
                if (folderFiles != null && !folderFiles.isEmpty()) {
                    activity.showGuideView(false);
                    // The permission message handler sets permissionRequested, and it is cleared
                    // here, so the auto-selection happens once, on the first populated load after
                    // a request.
                    if (activity.permissionRequested) {
                        activity.permissionRequested = false;
                        activity.toggleMediaItem(1);    // 权限请求后首次加载, 选中索引 1 的条目
                    }
                }
            }
        }
    }
}
