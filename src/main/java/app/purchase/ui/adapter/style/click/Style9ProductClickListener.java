/*
 * Handles a tap on a product row in the style-9 purchase list. It stores the row's layout position
 * as the adapter's selected position, redraws the whole list and then passes the product to the
 * adapter's click callback. notifyDataSetChanged rebinds every visible row, so both the old and
 * new selection are redrawn against the updated selectedPosition without the old index being
 * needed.
 */
package app.purchase.ui.adapter.style.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct;
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style9ProductAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Style9ProductClickListener implements View.OnClickListener {
    public final Style9ProductAdapter adapter;
    public final Style9ProductAdapter.ViewHolder viewHolder;
    public final PurchaseProduct product;

    public Style9ProductClickListener(Style9ProductAdapter adapter,
                                      Style9ProductAdapter.ViewHolder viewHolder,
                                      PurchaseProduct product
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        final Style9ProductAdapter adapter = this.adapter;
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        final PurchaseProduct product = this.product;

        final int defaultType = Style9ProductAdapter.DEFAULT_TYPE;
        // Each captured value is checked for null before the view is marked selected.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Intrinsics.checkNotNullParameter(product, "$product");
        view.setSelected(true);
        // No old position is saved here, because the full refresh below covers every row.
        adapter.selectedPosition = viewHolder.getLayoutPosition();

        adapter.notifyDataSetChanged();

        // The callback comes last, after selection and redraw, so it sees the new
        // selectedPosition.
        adapter.onItemClick.invoke(product);

    }

}
