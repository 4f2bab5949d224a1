/*
 * Closes the floating subscribe banner on the coordinator home screen. It stores false under the
 * float key, logs a close event and then removes the float view from the activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import app.stats.StatsLogger;

public final class CoordinatorFloatCloseClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorFloatCloseClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        // WaterfallFloatCloseClick writes this same MMKV key, so the coordinator and waterfall
        // screens share one stored float flag.
        StoreKit.getMmkv().putBoolean("key_home_waterfall_float", false);
        StatsLogger.logOperation(Keys104.Home.sub_float_close.name(), null, null, null, null,
                null, null, null, null, null);
        activity.removeFloatView();
    }
}
