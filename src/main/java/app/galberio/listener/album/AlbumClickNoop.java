/*
 * A shared singleton click listener whose handler only reads VideoAlbumFragment.DEFAULT_VALUE into
 * a local and discards it, so clicks have no visible effect.
 */
package app.galberio.listener.album;

import android.view.View;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.VideoAlbumFragment;

public final class AlbumClickNoop implements View.OnClickListener {
    public static final AlbumClickNoop instance = new AlbumClickNoop();

    @Override
    public final void onClick(View view) {
        int defaultValue = VideoAlbumFragment.DEFAULT_VALUE;
    }
}
