/*
 * Runnable that makes the cartoon function's attached view invisible through CommonUtils; the
 * function is held as a SkeletonTransition, which CartoonFunction is for the assignment below to
 * compile.
 */
package app.cartoon.listeners;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;

import app.alliance.usage.CommonUtils;
import app.editor.task.SkeletonTransition;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonHideRunnable implements Runnable {
    public final CartoonFunction function;

    public CartoonHideRunnable(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void run() {
        SkeletonTransition skeletonTransition = this.function;
        Intrinsics.checkNotNullParameter(skeletonTransition, "this$0");
        CommonUtils.setViewVisible(skeletonTransition.getAttachView(), false);
    }
}
