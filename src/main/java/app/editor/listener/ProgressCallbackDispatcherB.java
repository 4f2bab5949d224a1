package app.editor.listener;

import android.os.Bundle;

import d.y.a.a.f.q;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCallbackDispatcherB implements q {
    public final VideoPlayer owner;

    public ProgressCallbackDispatcherB(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override // d.y.a.a.f.q
    public final void b(int i2, Bundle bundle) {
        VideoPlayer this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same fan-out as dispatcher A, but over stateListeners; a listener that throws stops the
        // remaining ones.
        for (q it : this$0.stateListeners) {
            it.b(i2, bundle);
        }
    }
}
