/*
 * Handles the login button. Each click is logged with the view model's scene id, and login starts
 * by dispatching StartState only when confirmChecked is true. MembershipCheckedListener sets that
 * flag; while it is false, the user gets a toast asking them to accept and the view model receives
 * nothing.
 */
package app.user.login;

import android.view.View;

import com.cs.bd.jaltanor.func.user.LoginActivity;
import com.jaltanor.editor.R;

import app.ad.monet.util.NetworkUtils;
import app.stats.StatsLogger;
import app.user.login.state.LoginFlowState;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAcceptClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginAcceptClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        StatsLogger.logOperation("log_click", null, loginActivity.getViewModel().getSceneId());
        if (loginActivity.confirmChecked) {
            loginActivity.getViewModel().dispatch(LoginFlowState.StartState.INSTANCE);
        } else {
            NetworkUtils.showToast(loginActivity, loginActivity.getResources().getString(R.string.login_desc_accept), false);
        }
    }
}
