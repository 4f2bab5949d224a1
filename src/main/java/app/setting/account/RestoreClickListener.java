/*
 * Starts a restore from the question screen. It logs a common_restore_cli event and a debug line,
 * then asks AccountCenter for user info, with a LoginRestoreListener set to receive the result.
 * The activity serves both as the context for the request and as the owner given to that listener.
 */
package app.setting.account;

import android.view.View;

import com.cs.bd.jaltanor.data.AccountCenter;
import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.logging.Logger2;
import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public RestoreClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final QuestionActivity activity = this.activity;

        final int defaultValue = QuestionActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StatsLogger.logOperation(Keys104.Question.common_restore_cli.name(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        // Logging is done before the request, so the tap is recorded whatever the request later
        // returns.
        Logger2.Companion.debug("QuestionActivity", null, () -> "restore clicked");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        // A new result listener is made on every tap and bound to this activity.
        LoginRestoreListener loginResult = new LoginRestoreListener(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        // The result is delivered through loginResult rather than returned from this call.
        AccountCenter.INSTANCE.requestUserInfo(activity, "-1", loginResult);
    }

}
