/*
 * Toggles the view model's loading flag on a tap. A null flag counts as false. A false flag
 * becomes true only if the result file exists, and a true flag always becomes false.
 */
package app.dorberen.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction;
import com.cs.bd.jaltanor.func.dorberen.viewmodel.DorbeRenViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DorbeRenStateListener implements View.OnClickListener {
    public final DorbeRenFunction function;

    public DorbeRenStateListener(DorbeRenFunction function) {
        this.function = function;
    }

    @Override
    public final void onClick(View v) {
        DorbeRenFunction this$0 = function;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DorbeRenViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Boolean value = viewModel.loading.getValue();
        boolean isViewing;
        // 当前未显示时，只有结果文件存在才切换为显示
        if (!(value == null ? Boolean.FALSE : value)) {
            DorbeRenViewModel viewModel1 = this$0.viewModel;
            if (viewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // Example: a false flag with resultPath missing yields false again, so the tap changes
            // nothing; a false flag with the file present yields true.
            isViewing = new File(viewModel1.resultPath).exists();
        } else {
            isViewing = false;
        }
        DorbeRenViewModel viewModel2 = this$0.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // postValue applies the change asynchronously, so a second tap before it lands reads the
        // old value and can post the same state twice.
        viewModel2.loading.postValue(Boolean.valueOf(isViewing));
    }
}
