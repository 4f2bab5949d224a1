/*
 * Observes album list updates and applies them to the fragment's adapter with DiffUtil. For each
 * non-null list, it compares the adapter's current videoModels with the new list and replaces
 * videoModels. It then sends the computed changes to the adapter, so only changed rows are
 * notified instead of the whole list being rebound.
 */
package app.galberio.listener.album;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.VideoAlbumFragment;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.adapter.VideoAlbumDiffUtil;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.adapter.VideoAlbumRVAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AlbumListObserver implements Observer {
    public final VideoAlbumFragment this$0;

    public AlbumListObserver(VideoAlbumFragment videoAlbumFragment) {
        this.this$0 = videoAlbumFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoAlbumFragment videoAlbumFragment = this.this$0;
        ArrayList arrayList = (ArrayList) value;
        int defaultValue = VideoAlbumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(videoAlbumFragment, "this$0");
        // A null value is ignored, and the adapter keeps its current list.
        if (arrayList != null) {
            VideoAlbumRVAdapter videoAlbumRVAdapter = videoAlbumFragment.getVideoAlbumRVAdapter();
            Objects.requireNonNull(videoAlbumRVAdapter);
            Intrinsics.checkNotNullParameter(arrayList, "list");
            // The diff must be computed before videoModels is replaced, or it would compare the
            // new list with itself.
            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new VideoAlbumDiffUtil(videoAlbumRVAdapter.videoModels, arrayList));
            Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(videoAlbumDiffUtil)");
            // The list is replaced before dispatchUpdatesTo, so the adapter reads the new data
            // when it is notified.
            videoAlbumRVAdapter.videoModels = arrayList;
            calculateDiff.dispatchUpdatesTo(videoAlbumRVAdapter);
        }
    }
}
