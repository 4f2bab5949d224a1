/*
 * When run, clears the activity's folderAnimating flag and touches nothing else, so it can be
 * posted as a delayed task that ends the folder-list animation state.
 */
package app.album.launch;

import com.cs.bd.jaltanor.func.album.AlbumActivity;
import kotlin.jvm.internal.Intrinsics;

// 恢复布局状态
public final class AlbumDelayResetRunnable implements Runnable {
    public final AlbumActivity activity;

    public AlbumDelayResetRunnable(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.folderAnimating = false;
    }
}
