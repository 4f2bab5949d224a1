/*
 * Works like the page observer but for SplashActivityProxy: whenever a true value arrives, the
 * initialize_subscription event is logged with getElapsedSeconds.
 */
package app.splash.flow;

import androidx.lifecycle.Observer;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.splash.SplashActivityProxy;
import com.cs.bd.jaltanor.statistics.Keys104;

import kotlin.jvm.internal.Intrinsics;

public final class SplashProxySubscriptionObserver implements Observer<Boolean> {
    public final SplashActivityProxy proxy;

    public SplashProxySubscriptionObserver(SplashActivityProxy splashActivityProxy) {
        this.proxy = splashActivityProxy;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean value) {
        SplashActivityProxy splashActivityProxy = this.proxy;
        Intrinsics.checkNotNullParameter(splashActivityProxy, "this$0");
        if (value.booleanValue()) {
            // The key is the enum constant's name() string, so renaming the constant changes the
            // logged event name; false is ignored and null fails on unboxing.
            StatsLogger.logOperation(Keys104.SplashPgae.initialize_subscription.name(), splashActivityProxy.getElapsedSeconds());
        }
    }
}
