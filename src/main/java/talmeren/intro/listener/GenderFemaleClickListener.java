/*
 * Handles a tap on the female option of the gender step. It logs the page-3 click event with tag
 * "2", records FEMALE in the shared IntroStateStore singleton, and then advances the flow.
 */
package talmeren.intro.listener;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing3GenderActivity;
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult;
import d.m.a.h.p.i.intro.IntroStateStore;

public final class GenderFemaleClickListener implements View.OnClickListener {
    public final PortraitZeroShotMixing3GenderActivity activity;

    public GenderFemaleClickListener(PortraitZeroShotMixing3GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // the last argument is the bitmask of optional arguments left at their defaults
        StatsLogger.logOperation("ai_age_lead_page3_click", null, "2", null, null, null, null,
                null, null, null);
        // Gender goes to the shared store, while age and scene are set on their own activities.
        // The store is updated before goNext runs.
        IntroStateStore.INSTANCE.updateGender(FaceGenderResult.FEMALE);
        activity.goNext();
    }
}
