/*
 * Handles a tap on the age-5 button of the age step. It logs the page-4 click event with tag "1",
 * stores age 5 on the activity, and then advances the flow.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing4AgeActivity;

public final class Age5ClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing4AgeActivity activity;

    public Age5ClickListener(PortraitZeroShotMixing4AgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page4_click", null, "1", null, null, null, null,
                null, null, null);
        // The age is set before goNext runs. The siblings use age 10 with tag "2" and age 18 with
        // tag "3".
        activity.selectAge(5);
        activity.goNext();
    }
}
