package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import d.f0.a.b.c.a.f_2;
import d.f0.a.b.c.c.e_2;

/**
 * Refresh callback for the waterfall screen. It asks the view model to reload with the flag set to
 * true.
 */
public final class WaterfallRefreshListener implements e_2 {
    public final HomeWaterfallActivity activity;

    public WaterfallRefreshListener(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        HomeWaterfallActivity activity = this.activity;
        activity.getViewModel().loadData(activity, true);
    }
}
