/*
 * Refreshes the first-style entrance list once the view model reports a load. The adapter's data
 * is replaced wholesale with viewModel.entrances, then fully redrawn.
 */
package app.home.card;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle1RVAdapter;

public final class EntranceStyle1DataObserver implements Observer {
    public final HomeTopEntranceStyle1RVAdapter adapter;

    public EntranceStyle1DataObserver(HomeTopEntranceStyle1RVAdapter homeTopEntranceStyle1RVAdapter) {
        this.adapter = homeTopEntranceStyle1RVAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        // A false value leaves the current entries on screen unchanged.
        if (success) {
            this.adapter.getData().clear();
            this.adapter.getData().addAll(this.adapter.viewModel.entrances);
            this.adapter.notifyDataSetChanged();
        }
    }
}
