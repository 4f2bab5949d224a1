/*
 * A Runnable that passes the view holder at adapter position 0 of the given RecyclerView to
 * HomeActivity.handleFirstViewHolder. It keeps both references until it runs.
 */
package app.home.click;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.func.home.ui.HomeActivity;

public final class HomeFirstItemRunnable implements Runnable {
    public final HomeActivity activity;
    public final RecyclerView recyclerView;

    public HomeFirstItemRunnable(HomeActivity homeActivity, RecyclerView recyclerView) {
        this.activity = homeActivity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        // findViewHolderForAdapterPosition returns null when no holder is laid out for position 0,
        // for example before layout or with an empty list. The activity gets null in that case.
        activity.handleFirstViewHolder(recyclerView.findViewHolderForAdapterPosition(0));
    }
}
