/*
 * Opens a help page inside the app's own browser screen from settings, after logging a list_view
 * event. The page address is handed to InnerBrowserActivity as the string extra under the key
 * http_url. The user agreement listener opens the same address.
 */
package app.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.common.InnerBrowserActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public HelpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Context context = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(context, "this$0");

        // Logged before the launch, so the event counts taps even if the page later fails to load.
        StatsLogger.logOperation("list_view",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The same literal is written in the check and in the extra below; changing the page means
        // editing both.
        Intrinsics.checkNotNullParameter("http://resource.vendor.example/app/1679306443802.html", "httpUrl");
        // InnerBrowserActivity reads the address from the http_url extra, so the key must match
        // what that activity expects.
        Intent intent = new Intent(context, InnerBrowserActivity.class).putExtra("http_url",
                "http://resource.vendor.example/app/1679306443802.html");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, InnerBro\u2026xtra(\"http_url\", httpUrl)");
        // Started from the settings activity used as Context above.
        context.startActivity(intent);
    }

}
