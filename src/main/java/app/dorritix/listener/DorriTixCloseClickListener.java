/*
 * Closes DorriTixActivity and posts a FinishPreAnimationActivityEvent with true on the default
 * EventBus, so subscribers to that event can react to the close.
 */
package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity;

import d.m.a.h.event.FinishPreAnimationActivityEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DorriTixCloseClickListener implements View.OnClickListener {
    public final DorriTixActivity activity;

    public DorriTixCloseClickListener(DorriTixActivity dorriTixActivity) {
        this.activity = dorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final DorriTixActivity dorriTixActivity = this.activity;
        Intrinsics.checkNotNullParameter(dorriTixActivity, "this$0");
        // Unlike the again and save buttons, this button logs no statistic before acting.
        dorriTixActivity.finish();
        // Posts FinishPreAnimationActivityEvent(true) through EventBus.getDefault() only after this activity's
        // finish() has been called.
        EventBus.getDefault().post(new FinishPreAnimationActivityEvent(true));
    }
}
