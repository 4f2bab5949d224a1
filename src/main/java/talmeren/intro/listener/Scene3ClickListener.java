/*
 * Handles a tap on the third option of the scene step. It logs the page-5 click event with tag
 * "3", selects scene index 2 on the activity, and then advances the flow.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing5SceneActivity;

public final class Scene3ClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing5SceneActivity activity;

    public Scene3ClickListener(PortraitZeroShotMixing5SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page5_click", null, "3", null, null, null, null,
                null, null, null);
        // The index is one less than the logged tag, here 2 for tag "3". The selection is made
        // before goNext runs.
        activity.selectScene(2);
        activity.goNext();
    }
}
