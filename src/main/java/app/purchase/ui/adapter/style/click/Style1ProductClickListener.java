/*
 * Handles a tap on a product row in the style-1 purchase list. It marks the tapped row as
 * selected, shows that row's check image, passes the product to the adapter's click callback and
 * asks the adapter to redraw the row that was selected before. The adapter, view holder, binding
 * and product are all captured when the listener is built. The adapter's selectedPosition field is
 * the shared record of which row is chosen, and it is read and written here.
 */
package app.purchase.ui.adapter.style.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle1ProductBinding;
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct;
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1ProductAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class Style1ProductClickListener implements View.OnClickListener {
    public final Style1ProductAdapter adapter;
    public final Style1ProductAdapter.ViewHolder viewHolder;
    public final ItemPurchaseStyle1ProductBinding binding;
    public final PurchaseProduct product;

    public Style1ProductClickListener(Style1ProductAdapter adapter,
                                      Style1ProductAdapter.ViewHolder viewHolder,
                                      ItemPurchaseStyle1ProductBinding binding,
                                      PurchaseProduct product
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.binding = binding;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Captured values are copied into locals so each one is checked for null once before any
        // view state changes.
        final Style1ProductAdapter adapter = this.adapter;
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        final ItemPurchaseStyle1ProductBinding binding = this.binding;
        final PurchaseProduct product = this.product;

        // Kotlin's checkNotNullParameter throws if a captured value is null, so a broken listener
        // fails before the row is touched.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(product, "$product");
        view.setSelected(true);
        // The old index has to be read before the overwrite below, or the refresh at the end would
        // target the new row instead.
        int oldSelectedPosition = adapter.selectedPosition;
        // The layout position is read at click time, so it reflects where the row sits in the list
        // now rather than when it was bound.
        adapter.selectedPosition = viewHolder.getLayoutPosition();

        View imageViewSubscribeSelected = binding.imageViewSubscribeSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewSubscribeSelected, "imageViewSubscribeSelected");
        imageViewSubscribeSelected.setVisibility(View.VISIBLE);

        // The callback runs after the selection is updated, so anything it reads from the adapter
        // already sees the new position.
        adapter.onItemClick.invoke(product);

        // Only the previously selected item is refreshed; the new one was updated above
        adapter.notifyItemChanged(oldSelectedPosition);
    }

}
