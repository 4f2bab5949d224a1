/*
 * Handles the main tap on the intro screen tied to STEP_10_INTRO_2. It logs the page-12 click
 * event, asks IntroNavigator to move on from that step with the flag true, and then closes this
 * activity.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing10IntroActivity;
import d.m.a.h.p.i.intro.IntroNavigator;
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep;

public final class Intro10ClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing10IntroActivity activity;

    public Intro10ClickListener(PortraitZeroShotMixing10IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page12_click", null, null, null, null, null, null,
                null, null, null);
        // The flag true matches the other forward listeners, and the back listeners pass false.
        // Navigation is requested first and finish second, with this activity as the navigator's
        // first argument.
        IntroNavigator.INSTANCE.navigateNext(activity, PortraitZeroShotMixingIntroStep.STEP_10_INTRO_2, true);
        activity.finish();
    }
}
