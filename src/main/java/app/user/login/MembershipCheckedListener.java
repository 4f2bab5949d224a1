/*
 * Reacts when the login screen's checkbox changes state. It logs the choice as "1" for checked and
 * "2" for unchecked, and stores it in LoginActivity.confirmChecked, which LoginAcceptClickListener
 * reads before starting login. It also colours textSecond opaque white when checked, or white with
 * alpha 0x73 (about 45% opacity) when unchecked.
 */
package app.user.login;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityLoginBinding;
import com.cs.bd.jaltanor.func.user.LoginActivity;

import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;
    public final ActivityLoginBinding binding;

    public MembershipCheckedListener(LoginActivity loginActivity, ActivityLoginBinding activityLoginBinding) {
        this.activity = loginActivity;
        this.binding = activityLoginBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LoginActivity loginActivity = this.activity;
        ActivityLoginBinding activityLoginBinding = this.binding;
        int i = LoginActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityLoginBinding, "$this_apply");
        StatsLogger.logOperation("log_membership", null, isChecked ? "1" : "2");
        loginActivity.confirmChecked = isChecked;
        activityLoginBinding.textSecond.setTextColor(isChecked ? Color.parseColor("#FFFFFF") : Color.parseColor("#73FFFFFF"));
    }
}
