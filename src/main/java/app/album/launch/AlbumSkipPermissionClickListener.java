/*
 * Handles the button on the llFakePermissionDialog layout that goes on to
 * requestPermissionFromUser. It hides that layout, starts the request and stores that a decision
 * was made. Unlike the other button on that layout, it leaves key_album_permission_denied
 * untouched, so a later refusal is judged only by the permission result callback.
 */
package app.album.launch;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityAlbumBinding;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSkipPermissionClickListener implements View.OnClickListener {
    public final ActivityAlbumBinding binding;
    public final AlbumActivity activity;

    public AlbumSkipPermissionClickListener(ActivityAlbumBinding binding, AlbumActivity activity) {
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
        activity.requestPermissionFromUser();
        // This is the same decision key the other button writes, stored here after the request has
        // started.
        StoreKit.putBoolean("key_album_is_already_decided_fake_permission", true);
    }
}
