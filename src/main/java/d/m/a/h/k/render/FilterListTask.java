package d.m.a.h.k.render;

import java.util.List;

import h.i.b.o;

/**
 * Destroys every filter in the list, in list order; an empty list does nothing.
 */
public final class FilterListTask implements Runnable {
    public final List<GPUImageFilter> filters;

    public FilterListTask(List<GPUImageFilter> list) {
        this.filters = list;
    }

    @Override
    public final void run() {
        List<GPUImageFilter> list = this.filters;
        o.e(list, "$filters");
        for (GPUImageFilter filter : list) {
            filter.destroy();
        }
    }
}
