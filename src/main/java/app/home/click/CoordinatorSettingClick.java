/*
 * Opens SettingActivity from the coordinator home with an explicit Intent.
 */
package app.home.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

public final class CoordinatorSettingClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorSettingClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself serves as the Context, so startActivity needs no new-task flag.
        // Nothing is logged and the clicked view is ignored.
        Context context = this.activity;
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
