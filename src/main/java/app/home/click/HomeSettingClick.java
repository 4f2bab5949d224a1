/*
 * Opens SettingActivity from HomeActivity, using the activity as the Context. Nothing is logged
 * and the clicked view is ignored.
 */
package app.home.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

public final class HomeSettingClick implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSettingClick(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
