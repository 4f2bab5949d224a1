/*
 * Handles a tap on the close button. It logs a close event tagged with the held function's card
 * id, then closes that function with result code 2.
 */
package app.dorberen.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DorbeRenCloseClickListener implements View.OnClickListener {
    public final DorbeRenFunction function;

    public DorbeRenCloseClickListener(DorbeRenFunction function) {
        this.function = function;
    }

    @Override
    public final void onClick(View objet) {
        DorbeRenFunction this$0 = function;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
// 点击关闭按钮
        StatsLogger.logOperation(Keys104.PicEditDorbeRen.pic_sing_close.name(),
                null,
                null,
                this$0.getCardId(),
                null, null, null, null, null, null);
        // Code 2 is also the code the save listener uses when there is no result file to save.
        this$0.closeWithCode(2);
    }
}
