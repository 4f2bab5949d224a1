package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import d.f0.a.b.c.a.f_2;
import d.f0.a.b.c.c.e_2;

/**
 * Refresh callback for the coordinator home screen. It asks the view model to reload with the flag
 * set to true.
 */
public final class CoordinatorRefreshListener implements e_2 {
    public final HomeCoordinatorActivity activity;

    public CoordinatorRefreshListener(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        HomeCoordinatorActivity activity = this.activity;
        activity.getViewModel().loadData(activity, true);
    }
}
