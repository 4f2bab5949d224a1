/*
 * When run, destroys each filter of the given list in order. An empty list does nothing, and a
 * null list throws at the null check.
 */
package d.m.a.h.k.render;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListTask implements Runnable {
    public final List<GPUImageFilter> filters;

    public FilterListTask(List<GPUImageFilter> list) {
        this.filters = list;
    }

    @Override
    public final void run() {
        List<GPUImageFilter> list = this.filters;
        Intrinsics.checkNotNullParameter(list, "$filters");
        for (GPUImageFilter filter : list) {
            filter.destroy();
        }
    }
}
