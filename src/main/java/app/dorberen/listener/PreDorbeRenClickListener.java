/*
 * Handles a tap on the pre-screen. It logs a click event carrying the current resource id (or 0
 * when none is set) and a fixed "2" value, then finishes the activity.
 */
package app.dorberen.listener;

import android.view.View;

import com.cs.bd.jaltanor.data.bean.FuncResourceInfo;
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class PreDorbeRenClickListener implements View.OnClickListener {
    public final PreDorbeRenActivity activity;

    public PreDorbeRenClickListener(PreDorbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreDorbeRenActivity this$0 = activity;
        int initialPosition = PreDorbeRenActivity.initialPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // currentFuncResource may be null; the logged id then falls back to 0L instead of failing.
        FuncResourceInfo resource = this$0.currentFuncResource;
        StatsLogger.logOperation(Keys104.PicEditDorbeRen.pic_sing_click.name(),
                String.valueOf(resource == null ? 0L : resource.getId()),
                null, null, "2", null, null, null, null, null);
        this$0.finish();
    }
}
