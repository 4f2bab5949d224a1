/*
 * Handles the back tap on the scene step. It logs the page-5 back event, clears the scene
 * selection, asks IntroNavigator to move on from STEP_5_SCENE with the flag false, and closes the
 * activity.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing5SceneActivity;
import d.m.a.h.p.i.intro.IntroNavigator;
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep;

public final class SceneBackClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing5SceneActivity activity;

    public SceneBackClickListener(PortraitZeroShotMixing5SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page5_back", null, null, null, null, null, null,
                null, null, null);
        // -1 clears the selection when going back
        activity.selectScene(-1);
        // This mirrors the age-step back listener. The forward listeners pass true, while this
        // back path passes false, and navigation is requested before finish.
        IntroNavigator.INSTANCE.navigateNext(activity, PortraitZeroShotMixingIntroStep.STEP_5_SCENE, false);
        activity.finish();
    }
}
