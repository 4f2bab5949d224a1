/*
 * Each pull wraps the RefreshLayout that fired and the activity in an InitRefreshLayoutCallback.
 * It then passes that callback with the flag true to getCardItemInfo, so the loader gets the exact
 * layout instance that started this refresh.
 */
package app.home.click;

import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.func.home.ui.InitRefreshLayoutCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh callback for the home activity. It reloads card info through HomeActivity.getCardItemInfo.
 */
public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeActivity activity;

    public HomeRefreshListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeActivity activity = this.activity;
        // A new callback is built for every refresh, so each load is tied to the RefreshLayout
        // passed to that call.
        InitRefreshLayoutCallback onLoaded = new InitRefreshLayoutCallback(refreshLayout, activity);
        activity.getCardItemInfo(true, onLoaded);
    }
}
