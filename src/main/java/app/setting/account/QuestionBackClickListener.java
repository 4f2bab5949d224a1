/*
 * Closes the question screen when its back control is tapped, writing a debug log line first.
 */
package app.setting.account;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.setting.QuestionActivity;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionBackClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionBackClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Activity activity = this.activity;

        final int defaultValue = QuestionActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Logging comes before finish() so the line is written while the activity is still
        // running.
        Logger2.Companion.debug("QuestionActivity", null, () -> "back clicked");
        // finish() ends only this activity, so the screen that opened it comes back into view.
        activity.finish();
    }

}
