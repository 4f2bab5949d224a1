/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes it and drops its return value.
 */
package camera.callbacks;

import kotlin.jvm.functions.Function0;

public final class CheckSuccessRunnable implements Runnable {
    public final Function0 action;

    public CheckSuccessRunnable(Function0 action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.action.invoke();
    }
}
