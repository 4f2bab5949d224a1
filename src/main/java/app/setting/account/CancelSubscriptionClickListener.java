/*
 * Records a cancel-subscription tap on the question screen: it sends one operation event through
 * StatsLogger and writes a debug log line, and it changes no screen or account state.
 */
package app.setting.account;

import android.view.View;

import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.logging.Logger2;
import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public CancelSubscriptionClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final QuestionActivity activity = this.activity;

        final int defaultValue = QuestionActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the event name is filled in; the other nine arguments are passed as null.
        StatsLogger.logOperation(Keys104.Question.common_cancel_sub_cli.name(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        // The message is handed over as a lambda rather than as a finished string.
        Logger2.Companion.debug("QuestionActivity", null, () -> "cancel subscription clicked");
    }

}
