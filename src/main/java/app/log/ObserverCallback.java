/*
 * Adapts a Kotlin one-argument function to an androidx Observer; each change is passed straight to
 * the function, and its result is discarded.
 */
package app.log;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallback implements Observer {
    public final Function1 callback;

    public ObserverCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$cb");
        callback.invoke(obj);
    }
}
