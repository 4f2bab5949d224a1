/*
 * Handles the button on the llFakePermissionDialog layout that declines. It hides that layout and
 * stores two flags: one that a decision was made, and one that permission counts as denied. It
 * then passes false to both the denied view and the guide view.
 */
package app.album.launch;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityAlbumBinding;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumFakePermissionClickListener implements View.OnClickListener {
    public final ActivityAlbumBinding binding;
    public final AlbumActivity activity;

    public AlbumFakePermissionClickListener(ActivityAlbumBinding binding, AlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityAlbumBinding $this_apply = this.binding;
        AlbumActivity activity = this.activity;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        $this_apply.llFakePermissionDialog.setVisibility(View.GONE);

        StoreKit.putBoolean("key_album_is_already_decided_fake_permission", true);
        // This is the same key string the permission result callback reads to choose which denied
        // view a later refusal shows.
        StoreKit.putBoolean("key_album_permission_denied", true);
        activity.showPermissionDeniedView(false);
        activity.showGuideView(false);
    }
}
