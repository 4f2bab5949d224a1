package app.home.click;

import app.alliance.usage.CommonUtils;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity$getCardItemInfo$1;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity$initRefreshLayout$1$1;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh callback for the home activity. It reloads card info through CommonUtils.launchRequest.
 */
public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeActivity activity;

    public HomeRefreshListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeActivity activity = this.activity;
        // The refresh layout is handed to the completion callback, which holds it until the card
        // request returns.
        HomeActivity$initRefreshLayout$1$1 onLoaded = new HomeActivity$initRefreshLayout$1$1(refreshLayout, activity);
        CommonUtils.launchRequest(activity, true, new HomeActivity$getCardItemInfo$1(activity, onLoaded));
    }
}
