/*
 * A shared, stateless Runnable that asks SubscribeTrialPeriodChecker to request a trial-period
 * check each time it runs.
 */
package app.purchase.subscribe;

import com.cs.bd.jaltanor.purchase.subscribe.SubscribeTrialPeriodChecker;

public final class TrialPeriodCheckRunnable implements Runnable {

    public static final TrialPeriodCheckRunnable INSTANCE = new TrialPeriodCheckRunnable();

    @Override
    public final void run() {
        SubscribeTrialPeriodChecker.INSTANCE.requestCheck();
    }
}
