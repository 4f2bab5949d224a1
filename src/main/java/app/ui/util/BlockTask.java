/*
 * Runnable wrapper that runs a Kotlin no-argument function and drops its return value; a null
 * function fails the null check before it is called.
 */
package app.ui.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlockTask implements Runnable {
    public final Function0 block;

    public BlockTask(Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke();
    }
}
