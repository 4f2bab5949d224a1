/*
 * Logs a preunlock page click with "1", the same value the sub-page button uses and unlike the
 * aging page's "2", then asks the activity's AdvanceBusiness for an ad without leaving the screen.
 */
package app.ui.advance.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.advance.AdvanceBusiness;
import com.cs.bd.jaltanor.func.advance.AdvanceCartoonActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonUnlockClickListener implements View.OnClickListener {
    public final AdvanceCartoonActivity activity;

    public CartoonUnlockClickListener(AdvanceCartoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AdvanceCartoonActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The log is written before the ad request, so it counts every click whatever the request
        // does.
        StatsLogger.logOperation(Keys104.Preunlock.preunlock_page_clli.name(),
                null, "1", null,
                null, null, null, null,
                null, null);

        ((AdvanceBusiness) activity.business.getValue()).requestAd();
    }
}
