/*
 * Runnable that calls hideAfterDelay(0) on the SkeletonTransition it wraps, the same call
 * CartoonSaveClick makes when nothing is cached; posting it defers that hide to whichever handler
 * runs it.
 */
package app.editor.task;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerRefreshRunnable implements Runnable {
    public final SkeletonTransition owner;

    public OwnerRefreshRunnable(SkeletonTransition skeletonTransition) {
        this.owner = skeletonTransition;
    }

    @Override
    public final void run() {
        SkeletonTransition skeletonTransition = this.owner;
        Intrinsics.checkNotNullParameter(skeletonTransition, "this$0");
        skeletonTransition.hideAfterDelay(0);
    }
}
