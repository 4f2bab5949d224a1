/*
 * Starts the feedback screen from settings after recording a feedback event through StatsLogger.
 */
package app.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.setting.FeedbackActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The settings activity serves as the Context, so the new screen is started from it.
        final Context context = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // The event goes out before the launch, so it is recorded even if startActivity throws.
        StatsLogger.logOperation(Keys104.Setting.c000_feedback.name(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Intrinsics.checkNotNullParameter(context, "context");
        // An explicit Intent naming FeedbackActivity, with no extras.
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

}
