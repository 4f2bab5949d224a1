/*
 * Closes PreDorriTixActivity when its close button is clicked, with nothing logged beforehand.
 */
package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.PreDorriTixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreDorriTixCloseClickListener implements View.OnClickListener {
    public final PreDorriTixActivity activity;

    public PreDorriTixCloseClickListener(PreDorriTixActivity preDorriTixActivity) {
        this.activity = preDorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final PreDorriTixActivity preDorriTixActivity = this.activity;
        int initialState = PreDorriTixActivity.INITIAL_STATE;
        // The parameter check throws if the listener was built with a null activity, so finish()
        // is never called on null.
        Intrinsics.checkNotNullParameter(preDorriTixActivity, "this$0");
        // Only finishes this activity. Unlike DorriTixCloseClickListener, it posts no finish
        // event.
        preDorriTixActivity.finish();
    }
}
