/*
 * A shared, stateless click listener that only records an unlock-page click statistic through
 * StatsLogger; it changes no screen state and ignores the clicked view.
 */
package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.PreDorriTixActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

public final class PreDorriTixUnlockClickListener implements View.OnClickListener {
    public static final PreDorriTixUnlockClickListener instance = new PreDorriTixUnlockClickListener();

    @Override
    public final void onClick(View view) {
        int initialState = PreDorriTixActivity.INITIAL_STATE;
        // All optional arguments are null.
        StatsLogger.logOperation(Keys104.DorriTix.animal_unlockpage_cli.name(), null, null, null, null, null, null, null, null, null);
    }
}
