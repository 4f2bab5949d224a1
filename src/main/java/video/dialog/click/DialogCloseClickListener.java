/*
 * Dismisses the first-open video dialog it was built with when the bound view is clicked.
 */
package video.dialog.click;

import android.view.View;

import com.cs.bd.jaltanor.func.galberio.widget.VideoFirstOpenDialog;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final VideoFirstOpenDialog dialog;

    public DialogCloseClickListener(VideoFirstOpenDialog videoFirstOpenDialog) {
        this.dialog = videoFirstOpenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePopupView videoFirstOpenDialog = this.dialog;
        // A null dialog captured at construction throws here, before dismiss is reached.
        Intrinsics.checkNotNullParameter(videoFirstOpenDialog, "this$0");
        videoFirstOpenDialog.dismiss();
    }
}
