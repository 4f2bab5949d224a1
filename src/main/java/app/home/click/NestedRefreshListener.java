/*
 * Handles a pull-to-refresh on the nested-scroll home by calling the home view model's loadData
 * with the flag true. The RefreshLayout argument is unused, since the observer that calls
 * finishRefresh ends the refresh.
 */
package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class NestedRefreshListener implements OnRefreshListener {
    public final HomeNestedScrollActivity activity;

    public NestedRefreshListener(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeNestedScrollActivity activity = this.activity;
        activity.getHomeViewModel().loadData(activity, true);
    }
}
