/*
 * Opens the contact-us dialog from the settings screen. Each tap logs a contact_view event, builds
 * a new ContactUsDialog, gives it a fresh PopupInfo and then shows it, so no dialog object is
 * reused between taps.
 */
package app.setting.account;

import android.view.View;

import com.cs.bd.jaltanor.func.setting.SettingActivity;
import com.cs.bd.jaltanor.func.setting.dialog.ContactUsDialog;
import com.lxj.xpopup.core.PopupInfo;

import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ContactUsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final SettingActivity activity = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new dialog is built on every tap, with the settings activity as its owner.
        final ContactUsDialog dialog = new ContactUsDialog(activity);

        // The event is logged before the dialog is set up, so it is recorded for each tap.
        StatsLogger.logOperation("contact_view",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        {
            // Popup settings applied to the dialog before it is shown
            dialog.getContext();
            // These parameters must be assigned to the dialog before show() is called below.
            // isDismissOnBackPressed copies autoDismiss, so both end up false.
            PopupInfo defaultDialogParams = new PopupInfo();
            // A tap outside the dialog closes it.
            defaultDialogParams.isDismissOnTouchOutside = Boolean.TRUE;
            defaultDialogParams.shadowBgColor = -1291845632;
            Boolean bool = false;
            defaultDialogParams.autoDismiss = bool;
            defaultDialogParams.isDismissOnBackPressed = defaultDialogParams.autoDismiss;
            // The dialog is marked to be destroyed on dismiss, which fits the new instance built
            // for each tap.
            defaultDialogParams.isDestroyOnDismiss = true;
            dialog.popupInfo = defaultDialogParams;
        }
        // show() comes last so the popupInfo assigned just above is in place when the dialog
        // appears.
        dialog.show();
    }

}
