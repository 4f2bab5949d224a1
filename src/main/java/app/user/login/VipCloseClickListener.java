/*
 * Finishes the VipActivity when its close view is clicked; the null check first throws if the
 * captured activity is missing.
 */
package app.user.login;

import android.view.View;

import com.cs.bd.jaltanor.func.user.VipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipCloseClickListener implements View.OnClickListener {

    public final VipActivity activity;

    public VipCloseClickListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.finish();
    }
}
