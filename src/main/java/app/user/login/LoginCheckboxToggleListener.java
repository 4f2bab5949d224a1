/*
 * Toggles the login screen's checkbox on click by inverting its current checked state. Because
 * setChecked notifies the box's OnCheckedChangeListener when the state changes, any listener on
 * the box runs just as for a direct tap.
 */
package app.user.login;

import android.view.View;
import android.widget.CheckBox;

import com.cs.bd.jaltanor.databinding.ActivityLoginBinding;
import com.cs.bd.jaltanor.func.user.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCheckboxToggleListener implements View.OnClickListener {

    public final ActivityLoginBinding binding;

    public LoginCheckboxToggleListener(ActivityLoginBinding activityLoginBinding) {
        this.binding = activityLoginBinding;
    }

    @Override
    public final void onClick(View view) {
        ActivityLoginBinding activityLoginBinding = this.binding;
        int i = LoginActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activityLoginBinding, "$this_apply");
        CheckBox checkBox = activityLoginBinding.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
