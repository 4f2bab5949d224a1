/*
 * Handles the save button. It pauses playback, checks whether the view model's result file exists,
 * and logs a save event with that outcome plus an entry-point edit click. It then either saves the
 * result through the view model, using the attached view's context, or closes the function with
 * code 2.
 */
package app.dorberen.listener;

import android.content.Context;
import android.view.View;

import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction;
import com.cs.bd.jaltanor.func.dorberen.viewmodel.DorbeRenViewModel;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.editor.share.EntranceStats;
import app.editor.task.AttachView;
import app.stats.StatsLogger;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DorbeRenSaveClickListener implements View.OnClickListener {
    public final DorbeRenFunction function;
    public final AttachView attachView;

    public DorbeRenSaveClickListener(DorbeRenFunction function, AttachView attachView) {
        this.function = function;
        this.attachView = attachView;
    }

    @Override
    public final void onClick(View v) {
        DorbeRenFunction this$0 = function;
        AttachView $attachView = attachView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($attachView, "$attachView");
        // Pausing first stops playback before the file check and the save begin.
        this$0.pausePlayback();
        DorbeRenViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Whether resultPath exists on disk is the only test for a result; this one check decides
        // both the logged value and the branch below.
        boolean isResultExist = new File(viewModel.resultPath).exists();

//点击保存
        StatsLogger.logOperation(Keys104.PicEditDorbeRen.pic_sing_effect_save.name(),
                /*第二个参数：是否有结果1=有结果，2=没有结果*/
                isResultExist ? "1" : "2",
                null,
                this$0.getCardId(),
                null, null, null, null, null, null);

//统计-》保存按钮点击

        EntranceStats.INSTANCE.logEditClick(6);
        // With no result file nothing is saved, and the function closes with the same code as the
        // close button.
        if (isResultExist) {
            DorbeRenViewModel viewModel1 = this$0.viewModel;
            if (viewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            Context context = $attachView.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            viewModel1.saveResult(context);
        } else {
            this$0.closeWithCode(2);
        }
    }
}
