/*
 * Hides the tip of AlbumTipDialogFragment with an animation when clicked, by calling
 * animateVisibility with false.
 */
package app.album.launch;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.func.album.AlbumTipDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TipHideClickListener implements View.OnClickListener {
    public final AlbumTipDialogFragment fragment;

    public TipHideClickListener(AlbumTipDialogFragment albumTipDialogFragment) {
        this.fragment = albumTipDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        final AlbumTipDialogFragment albumTipDialogFragment = this.fragment;
        int defaultValue = AlbumTipDialogFragment.defaultValue;
        Intrinsics.checkNotNullParameter(albumTipDialogFragment, "this$0");
        // The context is taken from the clicked view at click time, so this listener does not need
        // to keep a view and holds only the fragment.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        albumTipDialogFragment.animateVisibility(context, false);
    }
}
