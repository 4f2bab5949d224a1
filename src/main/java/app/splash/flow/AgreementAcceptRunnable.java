/*
 * Records acceptance of the agreement and moves the splash screen on. Consent is saved to MMKV and
 * published through UserAgreement.agreementState, then the agreement overlay is hidden and the
 * splash video starts.
 */
package app.splash.flow;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.agreement.UserAgreement;
import com.cs.bd.jaltanor.func.splash.SplashActivity;
import com.cs.bd.jaltanor.util.kit.StoreKit;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementAcceptRunnable implements Runnable {
    public final SplashActivity activity;

    public AgreementAcceptRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.INIT_VALUE;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        UserAgreement userAgreement = UserAgreement.INSTANCE;
        // Checked again because two taps can each queue a runnable before the first one runs; the
        // second then skips storing and publishing but still hides the overlay.
        if (!UserAgreement.INSTANCE.isUserAgreed()) {
            StoreKit storeKit = StoreKit.INSTANCE;
            // The flag is stored before observers are notified, so it is already saved by the time
            // they react.
            StoreKit.getMmkv().putBoolean("key_is_user_agreement_agree", true);
            Boolean agreed = Boolean.TRUE;
            // setValue is allowed only on the main thread, while postValue hands the value over to
            // the main thread from any other thread.
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                ((MutableLiveData) UserAgreement.agreementState).setValue(agreed);
            } else {
                ((MutableLiveData) UserAgreement.agreementState).postValue(agreed);
            }
        }
        View view = splashActivity.getBinding().flUserAgreement;
        Intrinsics.checkNotNullExpressionValue(view, "binding.flUserAgreement");
        // Runs whether or not consent was recorded just now; 8 is View.GONE, and the video starts
        // only after the overlay is hidden.
        view.setVisibility(8);
        splashActivity.startVideo();
    }
}
