package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity;

import d.m.a.h.event.FinishPreAnimationActivityEvent;

import kotlin.jvm.internal.Intrinsics;

import l.c.a.c_2;

public final class DorriTixCloseClickListener implements View.OnClickListener {
    public final DorriTixActivity activity;

    public DorriTixCloseClickListener(DorriTixActivity dorriTixActivity) {
        this.activity = dorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final DorriTixActivity dorriTixActivity = this.activity;
        int defaultFlag = DorriTixActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(dorriTixActivity, "this$0");
        dorriTixActivity.finish();
        // Posts FinishPreAnimationActivityEvent(true) through c_2.b() only after this activity's
        // finish() has been called.
        c_2.b().f(new FinishPreAnimationActivityEvent(true));
    }
}
