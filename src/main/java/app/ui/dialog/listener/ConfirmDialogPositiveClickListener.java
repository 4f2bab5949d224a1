/*
 * Calls onCancel on the dialog's listener when one is set, then dismisses the dialog whether or
 * not a listener exists, so the callback runs before dismissal.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

// 确认弹窗取消点击监听
public final class ConfirmDialogPositiveClickListener implements View.OnClickListener {
    public final CommonConfirmDialog dialog;

    public ConfirmDialogPositiveClickListener(CommonConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommonConfirmDialog dialog = this.dialog;
        CommonConfirmDialog.Companion companion = CommonConfirmDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        CommonConfirmDialog.ConfirmListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }
}
