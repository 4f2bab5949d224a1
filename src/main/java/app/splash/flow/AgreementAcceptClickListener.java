/*
 * Handles a tap that accepts the splash agreement: while consent is not yet recorded, it queues
 * AgreementAcceptRunnable on the UI thread to store consent and continue the splash.
 */
package app.splash.flow;

import android.view.View;

import app.agreement.UserAgreement;
import com.cs.bd.jaltanor.func.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementAcceptClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public AgreementAcceptClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.INIT_VALUE;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        UserAgreement userAgreement = UserAgreement.INSTANCE;
        if (!UserAgreement.INSTANCE.isUserAgreed()) {
            // Taps after consent is stored do nothing; runOnUiThread runs the runnable immediately
            // when the tap is already on the UI thread.
            splashActivity.runOnUiThread(new AgreementAcceptRunnable(splashActivity));
        }
    }
}
