/*
 * Passes a player error event on to every listener in the owning player's eventListeners
 * collection, with the same code and bundle unchanged.
 */
package app.editor.listener;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.OnErrorEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCallbackDispatcherA implements OnErrorEventListener {
    public final VideoPlayer owner;

    public ProgressCallbackDispatcherA(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onErrorEvent(int i2, Bundle bundle) {
        VideoPlayer this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Listeners are called in the collection's iteration order, and an empty collection makes
        // the event a no-op.
        for (OnErrorEventListener it : this$0.eventListeners) {
            it.onErrorEvent(i2, bundle);
        }
    }
}
