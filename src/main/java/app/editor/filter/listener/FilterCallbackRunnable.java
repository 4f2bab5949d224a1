/*
 * A runnable that, when run, launches a coroutine in GlobalScope on the main dispatcher and
 * invokes the stored callback inside it. As a result, the callback runs on the main thread
 * whatever thread calls run().
 */
package app.editor.filter.listener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class FilterCallbackRunnable implements Runnable {

    public final Function0 callback;

    @Override
    public final void run() {
        // hands the callback to a coroutine launched in the global scope
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> {
            callback.invoke();
            // The coroutine body returns Unit because the launched block must produce a value.
            return Unit.INSTANCE;
        });
    }

    public FilterCallbackRunnable(Function0 callback) {
        this.callback = callback;
    }
}
