/*
 * Handles the create button on the waterfall home. It logs two events in order, a create click and
 * a home click with position value "2", and then opens the album picker from the activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.album.launch.AlbumLauncher;
import app.stats.StatsLogger;

public final class WaterfallCreateClick implements View.OnClickListener {
    public final HomeWaterfallActivity activity;

    public WaterfallCreateClick(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.Companion logger = StatsLogger.Companion;
        StatsLogger.logOperation(Keys104.Home.home_create_cli.name(), null, null, null, null, null, null,
                null, null, null);
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "2", null, null, null, null, null,
                null, null);
        // Both events are sent before the album starts, so each tap is counted once under each key
        // even if the album screen fails to open.
        AlbumLauncher.INSTANCE.startAlbum(activity);
    }
}
