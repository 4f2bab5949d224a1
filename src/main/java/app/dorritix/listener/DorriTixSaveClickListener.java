package app.dorritix.listener;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity;
import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity$saveImg$1;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;
import app.vendor.common.util.async.coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import i.a.l0;

public final class DorriTixSaveClickListener implements View.OnClickListener {
    public final DorriTixActivity activity;

    public DorriTixSaveClickListener(DorriTixActivity dorriTixActivity) {
        this.activity = dorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final DorriTixActivity dorriTixActivity = this.activity;
        int defaultFlag = DorriTixActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(dorriTixActivity, "this$0");
        // The save event is logged before the save starts, whether or not the save later succeeds.
        StatsLogger.logOperation(Keys104.DorriTix.animal_result_save.name(), null, null, null, null, null, null, null, null, null);
        DorriTixActivity$saveImg$1 dorriTixActivity$saveImg$1 = new DorriTixActivity$saveImg$1(dorriTixActivity, null);
        int mask = 2;
        // Runs the save coroutine in the activity's lifecycle scope, so the save is cancelled if
        // the activity is destroyed first.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(dorriTixActivity), l0.b, null, dorriTixActivity$saveImg$1, mask, null);
    }
}
