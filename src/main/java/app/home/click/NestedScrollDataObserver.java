/*
 * Refreshes the nested-scroll activity's function list whenever the observed data changes,
 * replacing its contents with the home view model's current items; the delivered value is not
 * read.
 */
package app.home.click;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;

public final class NestedScrollDataObserver implements Observer {
    public final HomeNestedScrollActivity activity;

    public NestedScrollDataObserver(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Clearing first keeps repeated notifications from stacking duplicate entries.
        activity.getFunctionInfos().clear();
        activity.getFunctionInfos().addAll(activity.getHomeViewModel().items);
    }
}
