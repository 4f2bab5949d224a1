/*
 * Handles the close control of the UserPhoneDialog, which is an XPopup BasePopupView. Each click
 * logs a "phone_close" operation first and then dismisses the popup, so the event is recorded even
 * though the dialog goes away.
 */
package app.user.login.phone;

import android.view.View;

import com.cs.bd.jaltanor.func.user.dialog.UserPhoneDialog;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.jvm.internal.Intrinsics;
import app.stats.StatsLogger;

public final class PhoneDialogCloseClickListener implements View.OnClickListener {

    public final UserPhoneDialog dialog;

    public PhoneDialogCloseClickListener(UserPhoneDialog userPhoneDialog) {
        this.dialog = userPhoneDialog;
    }

    @Override
    public final void onClick(View view) {
        BasePopupView userPhoneDialog = this.dialog;
        int i = UserPhoneDialog.STATE_NONE;
        Intrinsics.checkNotNullParameter(userPhoneDialog, "this$0");
        StatsLogger.logOperation("phone_close");
        userPhoneDialog.dismiss();
    }
}
