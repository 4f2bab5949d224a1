/*
 * Handles a tap on a card in the coordinator home list. It looks up the tapped position in the
 * activity's waterfall items and, for card entries only, logs a home click event carrying the
 * card's id and type before running the card's click callback. The activity supplies both the item
 * list and the context for the callback.
 */
package app.home.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.home.ui.CardItemInfoClickListener;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;
import app.card.model.CardSlot;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CoordinatorCardItemClick implements OnItemClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorCardItemClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getOrNull returns null for an out-of-range position, so a tap at index 5 on a 3-item
        // list is ignored instead of throwing.
        CardSlot slot = CollectionsKt.getOrNull(activity.getWaterfallItems(), i);
        // Slots that are not cards produce no log and no action.
        if (slot != null && slot.isCard()) {
            CardItemInfo info = slot.cardItemInfo;
            StatsLogger.logOperation(Keys104.Home.home_click.name(),
                    String.valueOf(info.getId()), "1", String.valueOf(info.getType()), null, null, null, null, null,
                    null);
            Function1<Boolean, Unit> onUnlock = new CardItemInfoClickListener(activity, info);
            // The callback is invoked at once with true, so the card action runs on every
            // qualifying tap.
            onUnlock.invoke(Boolean.TRUE);
        }
    }
}
