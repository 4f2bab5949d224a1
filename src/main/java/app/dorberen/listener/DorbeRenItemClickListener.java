/*
 * Handles a tap on an effect in the list. It looks up the tapped item in the function's view model
 * by adapter position, logs an edit-click event with the item's tab id, the card id and the item's
 * resource id, then asks the function to select that effect.
 */
package app.dorberen.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction;
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter;
import com.cs.bd.jaltanor.func.dorberen.viewmodel.DorbeRenViewModel;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DorbeRenItemClickListener implements OnItemClickListener {
    public final DorbeRenFunction function;

    public DorbeRenItemClickListener(DorbeRenFunction function) {
        this.function = function;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DorbeRenFunction this$0 = function;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        DorbeRenViewModel viewModel = this$0.viewModel;
        // If the view model is still null, the tap ends in an uninitialized-property exception
        // rather than a silent return.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Position i indexes viewModel.items directly, so the adapter's list and viewModel.items
        // must keep the same order and length.
        DorbeRenAdapter.ItemData item = viewModel.items.get(i);
        String name = Keys104.PicEditDorbeRen.pic_sing_edit_click.name();
        String cardId = this$0.getCardId();
        StatsLogger.logOperation(name,
                null, String.valueOf(item.res.getTabId()),
                cardId, String.valueOf(item.res.getId()),
                null, null, null, null, null);
        // Selection comes after logging, so the event records the item as it was at tap time.
        this$0.selectEffect(i);
    }
}
