/*
 * Closes the floating subscribe banner on the waterfall home screen. It stores false under the
 * float key, logs a close event and then removes the subscribe float from the activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import app.stats.StatsLogger;

public final class WaterfallFloatCloseClick implements View.OnClickListener {
    public final HomeWaterfallActivity activity;

    public WaterfallFloatCloseClick(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onClick(View view) {
        // CoordinatorFloatCloseClick writes this same MMKV key, so the waterfall and coordinator
        // screens share one stored float flag.
        StoreKit.getMmkv().putBoolean("key_home_waterfall_float", false);
        StatsLogger.logOperation(Keys104.Home.sub_float_close.name(), null, null, null, null,
                null, null, null, null, null);
        activity.removeSubscribeFloat();
    }
}
