/*
 * Shows the tip of AlbumTipDialogFragment with an animation when run, using the context of the
 * view captured at construction. It pairs with TipHideClickListener, which calls the same method
 * with false.
 */
package app.album.launch;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.func.album.AlbumTipDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTipRunnable implements Runnable {
    public final AlbumTipDialogFragment fragment;
    public final View view;

    public ShowTipRunnable(AlbumTipDialogFragment albumTipDialogFragment, View view) {
        this.fragment = albumTipDialogFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        AlbumTipDialogFragment albumTipDialogFragment = this.fragment;
        View view = this.view;
        int defaultValue = AlbumTipDialogFragment.defaultValue;
        Intrinsics.checkNotNullParameter(albumTipDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // The context comes from the captured view, so that view must be non-null when this runs;
        // otherwise the parameter check above throws first.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        albumTipDialogFragment.animateVisibility(context, true);
    }
}
