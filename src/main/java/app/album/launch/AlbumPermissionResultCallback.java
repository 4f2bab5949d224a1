/*
 * Handles the result of the permission request. It logs whether every permission was granted, then
 * either hides the denied state and starts a media load, or picks which denied view to show.
 * Granted means no value in the map is false, so an empty map counts as granted.
 */
package app.album.launch;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.stats.StatsLogger;
import base.config.AlarmConfig;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.func.album.util.AlbumStartType;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * 权限回调
 */
public final class AlbumPermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final AlbumActivity activity;

    public AlbumPermissionResultCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean granted = !map.values().contains(Boolean.FALSE);
        AlbumStartType.DEMO_PROCESS.getTypeId();

        // The result is logged as 1 when granted and 0 when refused, tagged with the activity's
        // module id and source tag.
        StatsLogger.logOperation(Keys104.Picture.popup_album_result.name(),
                granted ? "1" : "0", null, activity.statisticTopModuleId,
                activity.sourceTag);

        activity.showPermissionDenied(false);
        if (granted) {
            activity.hidePermissionDenied();
            activity.loadMediaOnce();
        } else {
            // Only the first permission in the view model's list decides this branch. When the
            // system would show a rationale, the denial is stored and showPermissionDeniedView
            // gets false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, activity.getMediaViewModel().permissions[0])) {
                StoreKit.getMmkv().putBoolean("key_album_permission_denied", true);
                activity.showPermissionDeniedView(false);
            } else {
                // 检测开关是否打开
                if (AlarmConfig.isEnabled()) {
                    // Without a rationale and with the switch on, the true variant is shown
                    // whatever the stored flag holds.
                    activity.showPermissionDeniedView(true);
                } else {
                    // 是否已经拒绝
                    if (!StoreKit.getMmkv().getBoolean("key_album_permission_denied", false)) {
                        activity.showPermissionDeniedView(false);
                    } else {
                        // The true variant therefore needs an earlier stored denial, for example a
                        // second refusal that follows one which had a rationale.
                        activity.showPermissionDeniedView(true);
                    }
                }
            }
            // The guide view is hidden on every refusal path.
            activity.showGuideView(false);
        }
    }
}
