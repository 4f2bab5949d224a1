/*
 * Refreshes the coordinator activity's function list whenever the observed data changes, replacing
 * its contents with the ad stream view model's current items; the delivered value is not read.
 */
package app.home.click;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;

public final class CoordinatorDataObserver2 implements Observer {
    public final HomeCoordinatorActivity activity;

    public CoordinatorDataObserver2(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Clearing first keeps repeated notifications from stacking duplicate entries.
        activity.getFunctionInfos().clear();
        activity.getFunctionInfos().addAll(activity.getAdStreamViewModel().items);
    }
}
