package app.home.click;

import app.alliance.usage.CommonUtils;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity$getCardItemInfo$1;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity$initRefreshLayout$1$1;
import d.f0.a.b.c.a.f_2;
import d.f0.a.b.c.c.e_2;

/**
 * Refresh callback for the home activity. It reloads card info through CommonUtils.launchRequest.
 */
public final class HomeRefreshListener implements e_2 {
    public final HomeActivity activity;

    public HomeRefreshListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        HomeActivity activity = this.activity;
        // The refresh layout is handed to the completion callback, which holds it until the card
        // request returns.
        HomeActivity$initRefreshLayout$1$1 onLoaded = new HomeActivity$initRefreshLayout$1$1(refreshLayout, activity);
        CommonUtils.launchRequest(activity, true, new HomeActivity$getCardItemInfo$1(activity, onLoaded));
    }
}
