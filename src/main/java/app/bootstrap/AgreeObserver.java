/*
 * Observes a Boolean value and asks the held SdkInitializer to initialize its SDKs each time the
 * value changes to true. A false value does nothing.
 */
package app.bootstrap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeObserver implements Observer {
    public final SdkInitializer callback;

    @Override
    public final void onChanged(Object obj) {
        SdkInitializer callback = this.callback;
        Boolean isAgree = (Boolean) obj;
        Intrinsics.checkNotNullParameter(callback, "");
        // A null value fails this check with an exception, so the Boolean unboxing below never
        // sees null.
        Intrinsics.checkNotNullExpressionValue(isAgree, "isAgree");
        if (isAgree) {
            callback.initSdks();
        }
    }

    public AgreeObserver(SdkInitializer sdkInitializer) {
        this.callback = sdkInitializer;
    }
}
