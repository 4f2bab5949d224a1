/*
 * Handles a tap in the contact dialog by recording a "contact_click" statistic and then closing
 * the dialog.
 */
package app.setting.dialog;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.setting.dialog.ContactUsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactUsDialog dialog;

    public ContactClickListener(ContactUsDialog contactUsDialog) {
        this.dialog = contactUsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactUsDialog contactUsDialog = this.dialog;
        int i = ContactUsDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(contactUsDialog, "this$0");
        // The event is logged first and the dialog is dismissed after. Only the first two
        // arguments carry values; the other eight are null.
        StatsLogger.logOperation("contact_click", "1", null, null, null, null, null, null, null, null);
        contactUsDialog.dismiss();
    }
}
