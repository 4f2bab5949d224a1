package app.user.login;

import android.view.View;

import com.cs.bd.jaltanor.data.AccountCenter;
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean;
import com.cs.bd.jaltanor.func.user.VipActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls cancelSubscription for the current user's id, with false as the second argument.
 */
public final class VipUserInfoClickListener implements View.OnClickListener {

    public final VipActivity activity;

    public VipUserInfoClickListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        VipActivity vipActivity = this.activity;
        int i = VipActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(vipActivity, "this$0");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        UserInfoBean userInfoBean = AccountCenter.INSTANCE.loadUserInfo();
        String userId = userInfoBean == null ? null : userInfoBean.getUserId();
        // Without user info or a user id, the click is ignored.
        if (userId != null) {
            this.activity.cancelSubscription(userId, false);
        }
    }
}
