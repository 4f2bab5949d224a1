/*
 * Records an "again" click statistic through StatsLogger, then asks DorriTixActivity for a new
 * picture with onChangePic().
 */
package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DorriTixAgainClickListener implements View.OnClickListener {
    public final DorriTixActivity activity;

    public DorriTixAgainClickListener(DorriTixActivity dorriTixActivity) {
        this.activity = dorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final DorriTixActivity dorriTixActivity = this.activity;
        Intrinsics.checkNotNullParameter(dorriTixActivity, "this$0");
        // The event is logged before onChangePic() runs, so it is recorded even if changing the
        // picture throws. The third argument is "1" and the rest are null.
        StatsLogger.logOperation(Keys104.DorriTix.animal_again_cli.name(), null, "1", null, null, null, null, null, null, null);
        dorriTixActivity.onChangePic();
    }
}
