package app.editor.filter.listener;

import com.cs.bd.jaltanor.func.editor.function.filters.LookupFilter$process$1$1$1;

import h.i.a.a_2;

import i.a.d2.m_2;
import i.a.v0;

import d.v.c.a.a.d.CoroutineLauncher;

/**
 * Wraps a callback so it can be posted as a Runnable. The callback is passed on to the coroutine,
 * not invoked here.
 */
public final class FilterCallbackRunnable implements Runnable {

    public final a_2 callback;

    @Override
    public final void run() {
        // hands the callback to a coroutine launched in the global scope
        CoroutineLauncher.launch(v0.n, m_2.c, null, new LookupFilter$process$1$1$1(callback, null), 2, null);
    }

    public FilterCallbackRunnable(a_2 callback) {
        this.callback = callback;
    }
}
