/*
 * On a true value, copies viewModel.cards into the adapter's cardItems and requests entrances with
 * loadEntrances(false), where the first-style observer passes true. It then attaches
 * EntranceStyle2DataObserver to entrancesLoaded under the adapter's host lifecycle.
 */
package app.home.card;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter;

public final class EntranceStyle2VisibilityObserver implements Observer {
    public final HomeTopEntranceStyle2RVAdapter adapter;

    public EntranceStyle2VisibilityObserver(HomeTopEntranceStyle2RVAdapter homeTopEntranceStyle2RVAdapter) {
        this.adapter = homeTopEntranceStyle2RVAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            this.adapter.cardItems.clear();
            this.adapter.cardItems.addAll(this.adapter.viewModel.cards);
            this.adapter.viewModel.loadEntrances(false);
            // The host is cast to LifecycleOwner, so it must be one for this registration to
            // succeed.
            this.adapter.viewModel.entrancesLoaded.observe((LifecycleOwner) this.adapter.host, new EntranceStyle2DataObserver(this.adapter));
        }
    }
}
