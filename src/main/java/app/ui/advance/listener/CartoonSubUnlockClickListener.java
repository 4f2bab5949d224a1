/*
 * Logs the same preunlock page click event as the other unlock buttons, with "1" as its third
 * argument. It then opens the album in mode 0 through AlbumLauncher and finishes the current
 * activity.
 */
package app.ui.advance.listener;

import android.view.View;

import app.album.launch.AlbumLauncher;
import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.advance.AdvanceCartoonSubActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonSubUnlockClickListener implements View.OnClickListener {
    public final AdvanceCartoonSubActivity activity;

    public CartoonSubUnlockClickListener(AdvanceCartoonSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AdvanceCartoonSubActivity activity = this.activity;
        AdvanceCartoonSubActivity.Companion companion = AdvanceCartoonSubActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        StatsLogger.logOperation(Keys104.Preunlock.preunlock_page_clli.name(),
                null, "1", null,
                null, null, null, null,
                null, null);

        // The launch is made while this activity still exists. Finishing right after means Back
        // from the album does not return to this screen.
        AlbumLauncher.INSTANCE.startAlbumForMode(activity, 0);
        activity.finish();
    }
}
