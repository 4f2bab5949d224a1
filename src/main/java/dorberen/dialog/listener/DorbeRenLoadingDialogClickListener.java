/*
 * Handles the close control on the loading dialog. It runs the dialog's close callback if one is
 * set, then dismisses the dialog.
 */
package dorberen.dialog.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorberen.dialog.DorbeRenLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DorbeRenLoadingDialogClickListener implements View.OnClickListener {
    public final DorbeRenLoadingDialog dialog;

    public DorbeRenLoadingDialogClickListener(DorbeRenLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DorbeRenLoadingDialog this$0 = dialog;
        int i = DorbeRenLoadingDialog.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> function0 = this$0.onCloseListener;
        // The callback runs before dismiss, so it still sees the dialog showing; with no callback
        // the dialog simply closes.
        if (function0 != null) {
            function0.invoke();
        }
        this$0.dismiss();
    }
}
