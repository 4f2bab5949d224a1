/*
 * Rebuilds the waterfall activity's function info list from the view model's itemList on every
 * change. The emitted value itself is ignored, and no adapter is told about the change here.
 */
package app.home.click;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;

public final class WaterfallDataObserver implements Observer {
    public final HomeWaterfallActivity activity;

    public WaterfallDataObserver(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeWaterfallActivity activity = this.activity;
        // Clearing first keeps the contents equal to itemList. For example, 3 old and 4 new
        // entries give 4.
        activity.getFunctionInfos().clear();
        activity.getFunctionInfos().addAll(activity.getViewModel().itemList);
    }
}
