/*
 * Decides what a home screen tap does based on a first-open flag persisted through StoreKit. While
 * the flag reads true, the tap clears it both in storage and on the fragment and shows
 * VideoFirstOpenDialog instead of going anywhere. Once the flag reads false, each tap opens the
 * album picker directly from the fragment's activity, with the same fixed arguments
 * DialogStoreClickListener uses.
 */
package video.home.click;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.album.launch.AlbumLauncher;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.home.VideoHomeFragment;
import com.cs.bd.jaltanor.func.galberio.widget.VideoFirstOpenDialog;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFirstOpenClickListener implements View.OnClickListener {
    public final VideoHomeFragment homeFragment;

    public HomeFirstOpenClickListener(VideoHomeFragment videoHomeFragment) {
        this.homeFragment = videoHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoHomeFragment videoHomeFragment = this.homeFragment;
        Intrinsics.checkNotNullParameter(videoHomeFragment, "this$0");
        StoreKit storeKit = StoreKit.INSTANCE;
        // The default of true means that with no stored value the tap takes the dialog branch.
        if (StoreKit.getBoolean("key_video_first_open", true)) {
            videoHomeFragment.firstLaunch = false;
            // The flag is written before the dialog is shown, so this branch is not taken again
            // even if showing the dialog fails.
            StoreKit.putBoolean("key_video_first_open", false);
            Context requireContext = videoHomeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            PopupInfo options = new PopupInfo();
            Context requireContext2 = videoHomeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            BasePopupView videoFirstOpenDialog = new VideoFirstOpenDialog(requireContext2);
            videoFirstOpenDialog.popupInfo = options;
            videoFirstOpenDialog.show();
            return;
        }
        AlbumLauncher albumLauncher = AlbumLauncher.INSTANCE;
        // requireActivity throws if the fragment is no longer attached to an activity, so this
        // click must arrive while it is.
        FragmentActivity requireActivity = videoHomeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        albumLauncher.startAlbum(requireActivity, 1, null, new ArrayList<>(), -1, false, true, true, false, true, false, true, false, AlbumLauncher.INSTANCE.getDefaultStartTypeId());
    }
}
