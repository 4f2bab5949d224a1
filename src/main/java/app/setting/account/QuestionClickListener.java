/*
 * Opens the question screen from settings: each tap builds an explicit Intent for QuestionActivity
 * from the held SettingActivity and hands it to the application's lifecycle manager.
 */
package app.setting.account;

import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.MainApplication;
import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public QuestionClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        int i = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Intrinsics.checkNotNullParameter(settingActivity, "context");
        // The settings activity serves as both the Intent context and the launching activity, so
        // it must be non-null, which the checks above enforce.
        Intent intent = new Intent(settingActivity, QuestionActivity.class);
        MainApplication.getAppLifecycleManager().startActivity(settingActivity, QuestionActivity.class, intent);
    }
}
