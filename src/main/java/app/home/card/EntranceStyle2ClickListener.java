/*
 * Handles a tap on a second-style top entrance. It logs a home click event carrying a statistic
 * code, the category id and the fixed value "2". It then maps the same id to a purchase entrance
 * code and launches the default purchase flow with it. A TopEntranceListener is handed the
 * entrance code, the adapter and the category id.
 */
package app.home.card;

import android.view.View;

import app.jaltanor.core.business.config.AppSettings;
import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class EntranceStyle2ClickListener implements View.OnClickListener {
    public final HomeTopEntranceStyle2RVAdapter adapter;
    public final HomeTopEntranceStyle2RVAdapter.EntranceViewHolder viewHolder;

    public EntranceStyle2ClickListener(HomeTopEntranceStyle2RVAdapter homeTopEntranceStyle2RVAdapter, HomeTopEntranceStyle2RVAdapter.EntranceViewHolder entranceViewHolder) {
        this.adapter = homeTopEntranceStyle2RVAdapter;
        this.viewHolder = entranceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long categoryId = this.viewHolder.getFunctionId();
        StatsLogger.Companion companion = StatsLogger.Companion;
        String event = Keys104.Home.home_click.name();
        String entrance = null;
        // Statistic code reported for the clicked entrance
        String clickType;
        // Codes come from the same ordered comparisons as in the first-style listener. An id
        // matching no setting logs a null code. Example: id 0 logs "3".
        if (categoryId == 0L) {
            clickType = "3";
        } else {
            clickType = categoryId == AppSettings.categoryIdStat4 ? "4"
                    : categoryId == AppSettings.categoryIdStat6 ? "6"
                    : categoryId == AppSettings.categoryIdStat7 ? "7"
                    : categoryId == AppSettings.categoryIdStat8 ? "8"
                    : categoryId == AppSettings.categoryIdStat9 ? "9"
                    : categoryId == AppSettings.categoryIdStat10 ? "10"
                    : categoryId == AppSettings.categoryIdStat11 ? "11"
                    : categoryId == AppSettings.dorbeRenCategoryId ? "12" : null;
        }
        StatsLogger.logOperation(event, null, clickType, String.valueOf(categoryId), "2", null, null, null, null, null);
        // Purchase entrance for the clicked category
        if (categoryId == 0L) {
            entrance = "13";
        } else {
            if (categoryId == AppSettings.categoryIdStat4) {
                entrance = "15";
            } else if (categoryId == AppSettings.categoryIdStat6) {
                entrance = "16";
            } else if (categoryId == AppSettings.categoryIdStat7) {
                entrance = "17";
            } else if (categoryId == AppSettings.categoryIdStat8) {
                entrance = "18";
            } else if (categoryId == AppSettings.categoryIdStat9) {
                entrance = "19";
            } else if (categoryId == AppSettings.categoryIdStat10) {
                entrance = "20";
            } else if (categoryId == AppSettings.categoryIdStat11) {
                entrance = "21";
            } else if (categoryId == AppSettings.dorbeRenCategoryId) {
                entrance = "14";
            }
        }
        // An id matching no setting leaves entrance null, so the click is logged but no purchase
        // flow starts.
        if (entrance != null) {
            PurchaseLauncher.INSTANCE.launchDefault(this.adapter.getContext(), entrance, new TopEntranceListener(entrance, this.adapter, categoryId));
        }
    }
}
