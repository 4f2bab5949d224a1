package app.home.click;

import android.view.View;

import app.album.launch.AlbumLauncher;
import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.statistics.Keys104$Home;

public final class HomeCreateClick implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeCreateClick(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        // Mask 1022 keeps only the event name, and all other arguments default.
        StatsLogger.Companion.upload$default(StatsLogger.Companion, Keys104$Home.home_create_cli.name(), null, null,
                null, null, null, null, null, null, null, 1022);
        // Mask 16382 sets bits 1 to 13, so only the activity is passed and every launch option
        // keeps its default.
        AlbumLauncher.launch$default(AlbumLauncher.INSTANCE, activity, 0, null, null, 0, false, false, false, false,
                false, false, false, false, 0, 16382);
    }
}
