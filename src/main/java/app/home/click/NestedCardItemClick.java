/*
 * Handles item taps in the nested-scroll home list. The clicked position is mapped to a CardSlot
 * in the activity's waterfallItems. Slots reporting card info get a home_click event carrying the
 * card's id and type, and a NestedCardItemCallback is then run at once with true. The adapter and
 * view arguments are not used.
 */
package app.home.click;

import android.view.View;

import java.util.Objects;

import app.card.model.CardSlot;
import app.stats.StatsLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedCardItemCallback;
import com.cs.bd.jaltanor.statistics.Keys104;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NestedCardItemClick implements OnItemClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedCardItemClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HomeNestedScrollActivity activity = this.activity;
        // getOrNull returns null for a position outside the list, for example 5 in a 5-item list.
        // A stale or out-of-range position is then ignored instead of throwing.
        CardSlot slot = CollectionsKt.getOrNull(activity.getWaterfallItems(), i);
        if (slot != null && slot.hasCardInfo()) {
            CardItemInfo cardInfo = slot.cardInfo;
            // If cardInfo is null even though hasCardInfo passed, this throws NullPointerException
            // before anything is logged or invoked.
            Objects.requireNonNull(cardInfo);
            // The id and type are turned into strings for the event. The fifth field, "3", is
            // fixed for this list.
            StatsLogger.logOperation(Keys104.Home.home_click.name(),
                    String.valueOf(cardInfo.getId()), null, String.valueOf(cardInfo.getType()), "3", null, null, null,
                    null, null);
            Function1<Boolean, Unit> onUnlock = new NestedCardItemCallback(activity, cardInfo);
            // The card counts as unlocked, so the callback runs at once
            onUnlock.invoke(Boolean.TRUE);
        }
    }
}
