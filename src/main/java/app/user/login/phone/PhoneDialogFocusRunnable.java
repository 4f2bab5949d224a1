/*
 * Focuses the given EditText and opens the soft keyboard for it. Focus is requested first because
 * showSoftInput acts on the view that has focus. "input_method" is the input method service name;
 * if that service comes back null, the keyboard step is skipped.
 */
package app.user.login.phone;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cs.bd.jaltanor.func.user.dialog.UserPhoneDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneDialogFocusRunnable implements Runnable {

    public final EditText editText;

    public PhoneDialogFocusRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        int i = UserPhoneDialog.STATE_NONE;
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }
}
