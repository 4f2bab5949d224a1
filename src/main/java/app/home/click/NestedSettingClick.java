/*
 * Opens SettingActivity from the nested-scroll home with an explicit Intent.
 */
package app.home.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

public final class NestedSettingClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedSettingClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself is the Context, so no new-task flag is needed. Nothing is logged and
        // the clicked view is ignored.
        Context context = this.activity;
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
