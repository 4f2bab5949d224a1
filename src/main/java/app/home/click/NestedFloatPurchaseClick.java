package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;
import com.cs.bd.jaltanor.statistics.Keys104$Home;
import app.stats.StatsLogger;

public final class NestedFloatPurchaseClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedFloatPurchaseClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        // The float click is logged before the purchase flow opens. Source "11" is shared by every
        // floating purchase button.
        StatsLogger.Companion.track(StatsLogger.Companion, Keys104$Home.sub_float_click.name(), null, null, null, null,
                null, null, null, null, null, 1022);
        PurchaseLauncher.INSTANCE.launch(activity, "11", new NestedFloatPurchaseCallback(activity));
    }
}
