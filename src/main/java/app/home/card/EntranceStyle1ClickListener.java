/*
 * Handles a tap on a first-style top entrance. It reads the entrance's category id from the view
 * holder and logs a home click event with a statistic code derived from that id. It then uses the
 * same id to open one of three destinations: the plain album, PreDorbeRenActivity, or the album
 * bound to a card category.
 */
package app.home.card;

import android.view.View;

import app.album.launch.AlbumLauncher;
import app.jaltanor.core.business.config.AppSettings;
import app.stats.StatsLogger;

import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity;
import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle1RVAdapter;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class EntranceStyle1ClickListener implements View.OnClickListener {
    public final HomeTopEntranceStyle1RVAdapter adapter;
    public final HomeTopEntranceStyle1RVAdapter.EntranceViewHolder viewHolder;

    public EntranceStyle1ClickListener(HomeTopEntranceStyle1RVAdapter homeTopEntranceStyle1RVAdapter, HomeTopEntranceStyle1RVAdapter.EntranceViewHolder entranceViewHolder) {
        this.adapter = homeTopEntranceStyle1RVAdapter;
        this.viewHolder = entranceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long categoryId = this.viewHolder.getFunctionId();
        StatsLogger.Companion companion = StatsLogger.Companion;
        String event = Keys104.Home.home_click.name();
        // Statistic code reported for the clicked entrance
        String clickType;
        if (categoryId == 0L) {
            clickType = "3";
        } else {
            // Comparisons run in order, so if two settings share an id, the earlier code wins. An
            // id matching none yields null, which is still logged. Example: an id equal to
            // categoryIdStat7 reports "7".
            clickType = categoryId == AppSettings.categoryIdStat4 ? "4"
                    : categoryId == AppSettings.categoryIdStat6 ? "6"
                    : categoryId == AppSettings.categoryIdStat7 ? "7"
                    : categoryId == AppSettings.categoryIdStat8 ? "8"
                    : categoryId == AppSettings.categoryIdStat9 ? "9"
                    : categoryId == AppSettings.categoryIdStat10 ? "10"
                    : categoryId == AppSettings.categoryIdStat11 ? "11"
                    : categoryId == AppSettings.dorbeRenCategoryId ? "12" : null;
        }
        StatsLogger.logOperation(event, null, clickType, null, null, null, null, null, null, null);
        if (categoryId == 0L) {
            AlbumLauncher.INSTANCE.startAlbum(this.adapter.getContext());
        } else {
            if (categoryId == AppSettings.dorbeRenCategoryId) {
                PreDorbeRenActivity.start(this.adapter.getContext());
            } else {
                // Any other id, including one that logged a null code, opens the album for a card
                // built only from this category id. The adapter's cardItems, filled by
                // EntranceStyle1VisibilityObserver, are passed along.
                AlbumLauncher.INSTANCE.startAlbumForCard(this.adapter.getContext(), new CardItemInfo(0L, "", "", "", "", categoryId, 0L, 0L), this.adapter.cardItems);
            }
        }
    }
}
