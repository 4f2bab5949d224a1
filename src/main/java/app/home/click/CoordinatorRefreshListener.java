/*
 * Handles a pull-to-refresh on the coordinator home by asking the activity's ad stream view model
 * to load data with the flag true. The RefreshLayout argument is not used here. The refresh is
 * finished elsewhere, by the observer that calls finishRefresh.
 */
package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CoordinatorRefreshListener implements OnRefreshListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorRefreshListener(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeCoordinatorActivity activity = this.activity;
        activity.getAdStreamViewModel().loadData(activity, true);
    }
}
