/*
 * Defers publishing a MediaLoadResult: run() passes the result captured at construction to the
 * store's output through setValue, so whichever thread runs this runnable is the one that makes
 * that call.
 */
package album.media.source;

import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreUpdateRunnable implements Runnable {
    public final MediaDBStore store;
    public final MediaLoadResult state;

    public MediaStoreUpdateRunnable(MediaDBStore mediaDBStore, MediaLoadResult mediaStoreState) {
        this.store = mediaDBStore;
        this.state = mediaStoreState;
    }

    @Override
    public final void run() {
        MediaDBStore mediaDBStore = this.store;
        MediaLoadResult mediaStoreState = this.state;
        Intrinsics.checkNotNullParameter(mediaDBStore, "this$0");
        Intrinsics.checkNotNullParameter(mediaStoreState, "$copy");
        mediaDBStore.getOutput().setValue(mediaStoreState);
    }
}
