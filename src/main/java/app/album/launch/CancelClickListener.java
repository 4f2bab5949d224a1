/*
 * Handles the cancel button of ModelConfirmationDialog by running its onRetryClick callback and
 * then dismissing the dialog.
 */
package app.album.launch;

import android.view.View;

import com.cs.bd.jaltanor.func.album.ModelConfirmationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ModelConfirmationDialog dialog;

    public CancelClickListener(ModelConfirmationDialog modelConfirmationDialog) {
        this.dialog = modelConfirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        ModelConfirmationDialog modelConfirmationDialog = this.dialog;
        int initialValue = ModelConfirmationDialog.initialValue;
        Intrinsics.checkNotNullParameter(modelConfirmationDialog, "this$0");
        // The callback runs first, so the dialog is still open while it runs; if the callback
        // throws, dismissDialog() is never reached.
        modelConfirmationDialog.onRetryClick.invoke();
        modelConfirmationDialog.dismissDialog();
    }
}
