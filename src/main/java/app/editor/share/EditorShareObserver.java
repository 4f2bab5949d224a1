/*
 * Observer that opens the share screen when a ShareBean is posted: it stores the output file's
 * path, records the preview frame's screen position and size in the activity's ViewAttr, and for
 * video shares binds the file to the video preview through the activity's functionHost. It then
 * packs these values into a Bundle and adds a ShareFragment on R.id.root, marking the activity as
 * sharing. The fragment is created only when the activity has none, so later shares reuse the same
 * instance with fresh arguments.
 */
package app.editor.share;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.editor.EditorActivity;
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel;
import com.cs.bd.jaltanor.func.share.ShareFragment;
import com.cs.bd.jaltanor.util.ViewAttr;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

import app.editor.navigation.ShareBean;
import app.editor.listener.VideoPlayer;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class EditorShareObserver implements Observer {
    public final EditorActivity activity;

    public EditorShareObserver(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditorActivity editorActivity = this.activity;
        ShareBean shareBean = (ShareBean) obj;
        Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        File file = shareBean.getOutPutFile();
        String str = shareBean.getShareType();
        String absolutePath = file != null ? file.getAbsolutePath() : null;
        if (absolutePath == null) {
            // A missing output file becomes an empty path, so urlTag and the url_tag argument are
            // never null.
            absolutePath = "";
        }
        editorActivity.urlTag = absolutePath;
        // Record the preview's on-screen bounds
        int[] iArr = new int[2];
        FrameLayout frameLayout = editorActivity.getMViewBinding().previewFrame;
        // getLocationOnScreen fills index 0 with x and index 1 with y; the frame must already be
        // laid out for its width and height to be non-zero.
        frameLayout.getLocationOnScreen(iArr);
        ViewAttr viewAttr = editorActivity.viewAttr;
        viewAttr.x = iArr[0];
        viewAttr.y = iArr[1];
        viewAttr.width = frameLayout.getWidth();
        editorActivity.viewAttr.height = frameLayout.getHeight();
        if (editorActivity.shareFragment == null) {
            editorActivity.shareFragment = new ShareFragment();
        }
        if (Intrinsics.areEqual(str, "video/*") && file != null) {
            VideoContainer videoContainer = editorActivity.getMViewBinding().videoPreviewContainer;
            Intrinsics.checkNotNullExpressionValue(videoContainer, "mViewBinding.videoPreviewContainer");
            ViewUtilsKt.setGone(videoContainer, false);
            editorActivity.dataSource.setUri(Uri.fromFile(file));
            VideoPlayer videoPlayer = editorActivity.functionHost;
            VideoContainer videoContainer2 = editorActivity.getMViewBinding().videoPreviewContainer;
            Intrinsics.checkNotNullExpressionValue(videoContainer2, "mViewBinding.videoPreviewContainer");
            videoPlayer.bind(videoContainer2, editorActivity.dataSource);
            // Rewinds the player to the start of the shared video.
            editorActivity.functionHost.getPlayer().seekTo(0);
            // The HomeViewModel is given the same player host as its stream adapter.
            editorActivity.getViewModel(HomeViewModel.class).streamAdapter = editorActivity.functionHost;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_item_info", editorActivity.cardItemInfo);
        bundle.putString("from", "from_editor");
        bundle.putParcelable("attr_tag", editorActivity.viewAttr);
        bundle.putString("share_type", str);
        bundle.putString("url_tag", editorActivity.urlTag);
        bundle.putBoolean("is_advance_step", editorActivity.isAdvanceStep);
        // Unlike the other entries, is_show_change_pic is fixed to true for every share from this
        // observer.
        bundle.putBoolean("is_show_change_pic", true);
        ShareFragment shareFragment = editorActivity.shareFragment;
        if (shareFragment != null) {
            shareFragment.setArguments(bundle);
            shareFragment.setCallback(editorActivity);
            FragmentTransaction beginTransaction = editorActivity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
            beginTransaction.add(R.id.root, shareFragment);
            beginTransaction.commit();
            // isSharing is set only after the fragment transaction is committed.
            editorActivity.isSharing = true;
        }
    }
}
