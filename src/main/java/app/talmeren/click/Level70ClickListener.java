/*
 * Selects age 70 on the result screen: every tap logs a click tagged "3", but selectAge runs only
 * when 70 is not already selectedAge, so repeated taps leave the current result as it is.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.TalmeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

public final class Level70ClickListener implements View.OnClickListener {
    public final TalmeRenActivity activity;

    public Level70ClickListener(TalmeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "3", null, null,
                null, null, null, null, null);
        if (activity.selectedAge != 70) {
            activity.selectAge(70);
        }
    }
}
