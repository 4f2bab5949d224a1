/*
 * Acts only on messages whose what is 1. It shows the permission dialog and sets
 * permissionRequested, which the folder observer later reads and clears. When every permission in
 * the view model's list is already held, it posts a delayed load that is not a refresh.
 */
package app.album.launch;

import android.os.Handler;
import android.os.Message;

import app.alliance.usage.CommonUtils;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * 处理消息 1: 标记已请求权限, 权限已授予时加载媒体
 */
public final class AlbumPermissionMessageHandler implements Handler.Callback {
    public final AlbumActivity activity;

    public AlbumPermissionMessageHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message it) {
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.what == 1) {
            activity.showFakePermissionDialog(true);
            activity.permissionRequested = true;

            String[] permissions = activity.getMediaViewModel().permissions;
            // The array is copied before the check, so the view model's own array is not handed
            // on.
            if (CommonUtils.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
                activity.postLoadMediaDelayed(false);
            }
        }
        // Returning false lets the Handler's own handleMessage run too, for every message.
        return false;
    }
}
