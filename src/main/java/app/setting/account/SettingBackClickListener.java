/*
 * Closes the settings screen when its back control is tapped; unlike the question screen's back
 * listener, it writes no log line.
 */
package app.setting.account;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Activity activity = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish() ends only the settings activity, returning to whatever opened it.
        activity.finish();
    }

}
