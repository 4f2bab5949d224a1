/*
 * On a true value, copies viewModel.cards into the adapter's cardItems. It then asks the view
 * model to load entrances and observes entrancesLoaded with EntranceStyle1DataObserver, tied to
 * the adapter's host lifecycle.
 */
package app.home.card;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle1RVAdapter;

public final class EntranceStyle1VisibilityObserver implements Observer {
    public final HomeTopEntranceStyle1RVAdapter adapter;

    public EntranceStyle1VisibilityObserver(HomeTopEntranceStyle1RVAdapter homeTopEntranceStyle1RVAdapter) {
        this.adapter = homeTopEntranceStyle1RVAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            // Cards are copied before entrances load, so click handlers already see them when the
            // entries appear.
            this.adapter.cardItems.clear();
            this.adapter.cardItems.addAll(this.adapter.viewModel.cards);
            this.adapter.viewModel.loadEntrances(true);
            this.adapter.viewModel.entrancesLoaded.observe((LifecycleOwner) this.adapter.host, new EntranceStyle1DataObserver(this.adapter));
        }
    }
}
