/*
 * Handles a tap on the nested-scroll template entry. It logs a home_click event with value "4",
 * the current AppSettings.templateClickValue and "2". It then calls checkPurchaseThen with source
 * "15" and a new NestedCartoonAction.
 */
package app.home.click;

import android.view.View;

import app.jaltanor.core.business.config.AppSettings;
import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedCartoonAction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class NestedTemplateClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedTemplateClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeNestedScrollActivity activity = this.activity;
        // The setting is read and turned into text on every tap, and the event is logged before
        // the purchase check runs.
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "4",
                String.valueOf(AppSettings.templateClickValue), "2", null, null, null, null, null);
        activity.checkPurchaseThen("15", new NestedCartoonAction(activity));
    }
}
