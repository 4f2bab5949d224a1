/*
 * Closes the subscription float on the nested-scroll home. It stores false under
 * key_home_waterfall_float, logs a sub_float_close event, and asks the activity to remove the
 * float view.
 */
package app.home.click;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;

public final class NestedFloatCloseClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedFloatCloseClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeNestedScrollActivity activity = this.activity;
        // The flag is written before the view is removed. The closed state is persisted in MMKV
        // storage, so any code reading this key afterwards sees false.
        StoreKit.getMmkv().putBoolean("key_home_waterfall_float", false);
        StatsLogger.logOperation(Keys104.Home.sub_float_close.name(), null, null,
                null, null, null, null, null, null, null);
        activity.removeSubscribeFloat();
    }
}
