/*
 * Opens the video editor for one album item when it is tapped. The listener keeps the item's root
 * view and its VideoModel. On click it finds the navigation controller from that view and follows
 * the album-to-editor action, passing the model and null as the action's two arguments.
 */
package video.album.click;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ViewKt;

import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAlbumItemClickListener implements View.OnClickListener {
    public final ConstraintLayout itemView;
    public final VideoModel video;

    public VideoAlbumItemClickListener(ConstraintLayout constraintLayout, VideoModel videoModel) {
        this.itemView = constraintLayout;
        this.video = videoModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout constraintLayout = this.itemView;
        VideoModel videoModel = this.video;
        Intrinsics.checkNotNullParameter(constraintLayout, "$itemView");
        Intrinsics.checkNotNullParameter(videoModel, "$currentVideo");
        // findNavController throws if the view is not inside a navigation host.
        ViewKt.findNavController(constraintLayout).navigate(new VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment(videoModel, null));
    }
}
