/*
 * Handles the back tap on the age step. It logs the page-4 back event, clears the age selection,
 * asks IntroNavigator to move on from STEP_4_AGE with the flag false, and closes the activity.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing4AgeActivity;
import d.m.a.h.p.i.intro.IntroNavigator;
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep;

public final class AgeBackClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing4AgeActivity activity;

    public AgeBackClickListener(PortraitZeroShotMixing4AgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page4_back", null, null, null, null, null, null,
                null, null, null);
        // -1 clears the selection when going back
        activity.selectAge(-1);
        // The forward intro listeners pass true here, and this back path passes false. Navigation
        // is requested before finish is called on this screen.
        IntroNavigator.INSTANCE.navigateNext(activity, PortraitZeroShotMixingIntroStep.STEP_4_AGE, false);
        activity.finish();
    }
}
