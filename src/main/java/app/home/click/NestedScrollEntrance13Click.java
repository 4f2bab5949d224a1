/*
 * Click handler for a nested-scroll home entrance. It logs a home click with position value "3"
 * and a fifth argument of "2", then asks the activity to run its purchase check with source "13"
 * before a NestedAlbumAction.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedAlbumAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class NestedScrollEntrance13Click implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedScrollEntrance13Click(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "3", null, "2", null,
                null, null, null, null);
        // Logging comes first, so the click counts whatever the purchase check decides.
        activity.checkPurchaseThen("13", new NestedAlbumAction(activity));
    }
}
