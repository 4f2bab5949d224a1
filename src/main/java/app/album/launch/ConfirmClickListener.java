/*
 * Confirms a model choice in ModelConfirmationDialog by passing the dialog's currentImagePath to
 * onChooseModelClick, then dismissing the dialog.
 */
package app.album.launch;

import android.view.View;

import com.cs.bd.jaltanor.func.album.ModelConfirmationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ModelConfirmationDialog dialog;

    public ConfirmClickListener(ModelConfirmationDialog modelConfirmationDialog) {
        this.dialog = modelConfirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        ModelConfirmationDialog modelConfirmationDialog = this.dialog;
        int initialValue = ModelConfirmationDialog.initialValue;
        Intrinsics.checkNotNullParameter(modelConfirmationDialog, "this$0");
        String str = modelConfirmationDialog.currentImagePath;
        // When no image path is set, the click does nothing and the dialog stays open, so the
        // callback never receives null.
        if (str != null) {
            modelConfirmationDialog.onChooseModelClick.invoke(str);
            modelConfirmationDialog.dismissDialog();
        }
    }
}
