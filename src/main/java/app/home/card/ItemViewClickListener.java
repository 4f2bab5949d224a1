/*
 * Redirects a click on a child view to the item view's own click listener through callOnClick, so
 * both share one handler.
 */
package app.home.card;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {
    public final View itemView;

    public ItemViewClickListener(View view) {
        this.itemView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.itemView.callOnClick();
    }
}
