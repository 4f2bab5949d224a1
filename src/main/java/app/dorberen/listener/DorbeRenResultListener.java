/*
 * Forwards playback progress from the player to the function's view model. On event code -99019 it
 * reads the current and total positions from the bundle and posts them as a VideoScheduleInfo, but
 * only when the third integer argument equals 100.
 */
package app.dorberen.listener;

import android.os.Bundle;

import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction;
import com.cs.bd.jaltanor.func.dorberen.viewmodel.DorbeRenViewModel;

import app.galberio.state.VideoScheduleInfo;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class DorbeRenResultListener implements OnPlayerEventListener {
    public final DorbeRenFunction function;

    public DorbeRenResultListener(DorbeRenFunction function) {
        this.function = function;
    }

    @Override
    public final void onPlayerEvent(int eventCode, Bundle bundle) {
        DorbeRenFunction this$0 = function;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (eventCode == -99019) {
            int currentPositionOffset = bundle.getInt("int_arg1");
            int totalTimeOffset = bundle.getInt("int_arg2");
            int progress = bundle.getInt("int_arg3");
            // Every other value is dropped, so observers of viewModel.progress see only updates
            // whose int_arg3 is exactly 100.
            if (progress == 100) {
                DorbeRenViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // postValue can run off the main thread; the value reaches observers later, on the
                // main thread.
                viewModel.progress.postValue(new VideoScheduleInfo(currentPositionOffset, totalTimeOffset));
            }
        }
    }
}
