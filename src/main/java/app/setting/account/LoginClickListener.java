package app.setting.account;

import android.view.View;

import com.cs.bd.jaltanor.data.AccountCenter;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LoginClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        int i = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        // Only start the login flow when no user is signed in
        if (AccountCenter.loadUserInfo() == null) {
            // The activity is the login context. Each tap that gets here hands the result to a new
            // EmptyAccountListener, not to this listener.
            AccountCenter.requestUserInfo(settingActivity, "10", new EmptyAccountListener());
        }
    }
}
