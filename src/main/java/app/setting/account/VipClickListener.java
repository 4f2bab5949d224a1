/*
 * Handles a tap on the VIP row of settings. If AccountCenter returns stored user info, it launches
 * VipActivity through the app lifecycle manager; otherwise it hides the VIP row. After the row is
 * hidden it cannot be tapped again until other code makes it visible.
 */
package app.setting.account;

import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.MainApplication;
import com.cs.bd.jaltanor.data.AccountCenter;
import com.cs.bd.jaltanor.databinding.ActivitySettingBinding;
import com.cs.bd.jaltanor.func.setting.SettingActivity;
import com.cs.bd.jaltanor.func.user.VipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final ActivitySettingBinding binding;

    public VipClickListener(SettingActivity activity, ActivitySettingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        final SettingActivity activity = this.activity;
        final ActivitySettingBinding binding = this.binding;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        // Only a non-null user info object leads to the VIP screen; a null result falls through to
        // hiding the row.
        if (AccountCenter.INSTANCE.loadUserInfo() != null) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, VipActivity.class);
            // The launch goes through the lifecycle manager, which is given the class and the
            // intent, instead of calling activity.startActivity directly.
            MainApplication.getAppLifecycleManager().startActivity(activity, VipActivity.class, intent);
            // The return keeps the row visible when the screen opens.
            return;
        }
        // 8 is View.GONE, so the row also stops taking up space in the layout.
        binding.linearLayoutVip.setVisibility(8);
    }

}
