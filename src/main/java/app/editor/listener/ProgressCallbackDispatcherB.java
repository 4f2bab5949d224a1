/*
 * Passes a player event on to every listener in the owning player's stateListeners collection,
 * with the same code and bundle unchanged.
 */
package app.editor.listener;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCallbackDispatcherB implements OnPlayerEventListener {
    public final VideoPlayer owner;

    public ProgressCallbackDispatcherB(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onPlayerEvent(int i2, Bundle bundle) {
        VideoPlayer this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Listeners are called in the collection's iteration order, and an empty collection makes
        // the event a no-op.
        for (OnPlayerEventListener it : this$0.stateListeners) {
            it.onPlayerEvent(i2, bundle);
        }
    }
}
