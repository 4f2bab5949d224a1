/*
 * Replaces the second-style entrance list with viewModel.entrances and redraws the whole adapter
 * whenever the view model signals a load.
 */
package app.home.card;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter;

public final class EntranceStyle2DataObserver implements Observer {
    public final HomeTopEntranceStyle2RVAdapter adapter;

    public EntranceStyle2DataObserver(HomeTopEntranceStyle2RVAdapter homeTopEntranceStyle2RVAdapter) {
        this.adapter = homeTopEntranceStyle2RVAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        // Only true triggers the refresh; false keeps whatever entries were last shown.
        if (success) {
            this.adapter.getData().clear();
            this.adapter.getData().addAll(this.adapter.viewModel.entrances);
            this.adapter.notifyDataSetChanged();
        }
    }
}
