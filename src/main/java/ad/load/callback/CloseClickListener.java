/*
 * Cancel button handler for the download dialog that clears the owner's dialog-showing flag first,
 * then tells the owner the download was canceled.
 */
package ad.load.callback;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final AdLoadController owner;
    public CloseClickListener(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        AdLoadController owner = this.owner;
        owner.downloadDialogShowing = false;
        owner.onDownloadCanceled();
    }
}
