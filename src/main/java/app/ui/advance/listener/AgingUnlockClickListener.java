/*
 * Logs a preunlock page click with "2" as its third argument, then asks the activity's
 * AdvanceBusiness for an ad.
 */
package app.ui.advance.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.advance.AdvanceAgingActivity;
import com.cs.bd.jaltanor.func.advance.AdvanceBusiness;
import com.cs.bd.jaltanor.statistics.Keys104;
import kotlin.jvm.internal.Intrinsics;

public final class AgingUnlockClickListener implements View.OnClickListener {
    public final AdvanceAgingActivity activity;

    public AgingUnlockClickListener(AdvanceAgingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AdvanceAgingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Logging comes first, so the click is recorded even if the ad request that follows
        // throws.
        StatsLogger.logOperation(Keys104.Preunlock.preunlock_page_clli.name(),
                null, "2", null,
                null, null, null, null,
                null, null);

        ((AdvanceBusiness) activity.business.getValue()).requestAd();
    }
}
