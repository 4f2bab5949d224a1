/*
 * Handles a tap on the create button of HomeActivity. It logs a home_create_cli event with every
 * extra field null, then opens the album picker through the AlbumLauncher singleton. The clicked
 * view is not used, and no purchase check happens on this path.
 */
package app.home.click;

import android.view.View;

import app.album.launch.AlbumLauncher;
import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class HomeCreateClick implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeCreateClick(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        StatsLogger.logOperation(Keys104.Home.home_create_cli.name(), null, null,
                null, null, null, null, null, null, null);
        // Only the activity is passed; every launch option keeps its default.
        AlbumLauncher.INSTANCE.startAlbum(activity);
    }
}
