/*
 * Opens the settings screen from the waterfall home with an explicit intent to SettingActivity,
 * using the stored activity as context. It logs no event and passes no extras.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

public final class WaterfallSettingsClick implements View.OnClickListener {
    public final HomeWaterfallActivity activity;

    public WaterfallSettingsClick(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
