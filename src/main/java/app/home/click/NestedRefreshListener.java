package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import d.f0.a.b.c.a.f_2;
import d.f0.a.b.c.c.e_2;

/**
 * Refresh callback for the nested home screen. It asks the view model to reload with the flag set
 * to true.
 */
public final class NestedRefreshListener implements e_2 {
    public final HomeNestedScrollActivity activity;

    public NestedRefreshListener(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        HomeNestedScrollActivity activity = this.activity;
        activity.getViewModel().loadData(activity, true);
    }
}
