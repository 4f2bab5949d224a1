/*
 * Handles a decline on the splash agreement by finishing the splash activity, but only while
 * consent has not been recorded.
 */
package app.splash.flow;

import android.view.View;

import app.agreement.UserAgreement;
import com.cs.bd.jaltanor.func.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementDeclineClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public AgreementDeclineClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.INIT_VALUE;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        UserAgreement userAgreement = UserAgreement.INSTANCE;
        // Once consent is stored, a decline tap is ignored and can no longer finish the activity.
        if (!UserAgreement.INSTANCE.isUserAgreed()) {
            splashActivity.finish();
        }
    }
}
