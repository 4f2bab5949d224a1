/*
 * Reacts to user-info updates on the settings screen by hiding the user card through the
 * activity's binding on every change.
 */
package app.setting.account;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.data.AccountCenter;
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingUserInfoObserver implements Observer<UserInfoBean> {
    public final SettingActivity activity;

    public SettingUserInfoObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(UserInfoBean userInfoBean) {
        SettingActivity settingActivity = this.activity;
        int i = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        // The result does not depend on the bean, so a null value and a filled value both hide the
        // card; 8 is View.GONE, so the card also stops taking up layout space.
        settingActivity.getBinding().cardViewUser.setVisibility(8);
    }
}
