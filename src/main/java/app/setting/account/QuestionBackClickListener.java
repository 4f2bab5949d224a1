package app.setting.account;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.func.setting.QuestionActivity$handleEventListener$1$1$1;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the question screen when its back control is clicked.
 */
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
        // The tap is logged before finish(), so it is recorded even as the screen closes.
        Logger2.Companion.log(Logger2.companion, "QuestionActivity", null, QuestionActivity$handleEventListener$1$1$1.INSTANCE,
                2);
        activity.finish();
    }

}
