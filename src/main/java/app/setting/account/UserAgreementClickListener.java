/*
 * Opens the user agreement page in InnerBrowserActivity from settings, passing its address as the
 * http_url extra, and logs no event. The help listener opens the same address.
 */
package app.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.common.InnerBrowserActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public UserAgreementClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Context context = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        // The address is written both here and in the extra below, so the two copies must match.
        Intrinsics.checkNotNullParameter("http://resource.vendor.example/app/1679306443802.html", "httpUrl");
        Intent intent = new Intent(context, InnerBrowserActivity.class)
                .putExtra("http_url", "http://resource.vendor.example/app/1679306443802.html");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, InnerBro\u2026xtra(\"http_url\", httpUrl)");
        // Started with the settings activity as Context.
        context.startActivity(intent);
    }

}
