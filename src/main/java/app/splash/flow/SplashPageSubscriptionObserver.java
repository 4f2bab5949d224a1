/*
 * Logs the initialize_subscription statistic for the splash page, with the proxy's elapsed
 * seconds, whenever a true value is delivered.
 */
package app.splash.flow;

import androidx.lifecycle.Observer;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.splash.SplashPageProxy;
import com.cs.bd.jaltanor.statistics.Keys104;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPageSubscriptionObserver implements Observer<Boolean> {
    public final SplashPageProxy proxy;

    public SplashPageSubscriptionObserver(SplashPageProxy splashPageProxy) {
        this.proxy = splashPageProxy;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean value) {
        SplashPageProxy splashPageProxy = this.proxy;
        Intrinsics.checkNotNullParameter(splashPageProxy, "this$0");
        // False values are ignored, and a null value would throw NullPointerException when it is
        // unboxed.
        if (value.booleanValue()) {
            StatsLogger.logOperation(Keys104.SplashPgae.initialize_subscription.name(), splashPageProxy.elapsedSeconds());
        }
    }
}
