package app.editor.listener;

import android.os.Bundle;

import d.y.a.a.f.p;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCallbackDispatcherA implements p {
    public final VideoPlayer owner;

    public ProgressCallbackDispatcherA(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override // d.y.a.a.f.p
    public final void a(int i2, Bundle bundle) {
        VideoPlayer this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Forwards each call to every listener in eventListeners in list order; a listener that
        // throws stops the rest.
        for (p it : this$0.eventListeners) {
            it.a(i2, bundle);
        }
    }
}
