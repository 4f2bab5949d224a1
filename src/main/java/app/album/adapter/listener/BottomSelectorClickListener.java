/*
 * Passes a click on a bottom-selector row to the adapter's onClose callback, along with the row's
 * position.
 */
package app.album.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cs.bd.jaltanor.func.album.adapter.BottomSelectorAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSelectorClickListener implements View.OnClickListener {
    public final BottomSelectorAdapter adapter;
    public final BaseViewHolder holder;

    public BottomSelectorClickListener(BottomSelectorAdapter bottomSelectorAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = bottomSelectorAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        final BottomSelectorAdapter bottomSelectorAdapter = this.adapter;
        final BaseViewHolder baseViewHolder = this.holder;
        int defaultType = BottomSelectorAdapter.defaultType;
        Intrinsics.checkNotNullParameter(bottomSelectorAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$this_apply");
        // The position is read when the click happens, not when the listener was built, so it
        // follows rows that have moved. It can be -1 (RecyclerView.NO_POSITION) if the holder is
        // no longer bound, and onClose receives that value unchanged.
        bottomSelectorAdapter.onClose.invoke(baseViewHolder.getAdapterPosition());
    }
}
