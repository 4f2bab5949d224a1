/*
 * Handles a pull-to-refresh on the waterfall home by calling the view model's loadData with the
 * flag true. The RefreshLayout argument is not used, and nothing here finishes the refresh.
 */
package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WaterfallRefreshListener implements OnRefreshListener {
    public final HomeWaterfallActivity activity;

    public WaterfallRefreshListener(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeWaterfallActivity activity = this.activity;
        activity.getViewModel().loadData(activity, true);
    }
}
