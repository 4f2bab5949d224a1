/*
 * Opens the terms-of-service page inside the app: each tap builds an Intent for
 * InnerBrowserActivity that carries a fixed page address under the "http_url" extra, then starts
 * it from the held SettingActivity.
 */
package app.setting.account;

import android.content.Intent;
import android.view.View;

import app.agreement.UserAgreement;
import com.cs.bd.jaltanor.common.InnerBrowserActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ServiceClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        int i = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        UserAgreement userAgreement = UserAgreement.INSTANCE;
        Intrinsics.checkNotNullParameter("http://docs.example/legal/terms.html", "httpUrl");
        Intrinsics.checkNotNullParameter(settingActivity, "activity");
        Intrinsics.checkNotNullParameter(settingActivity, "context");
        // The address travels only as the "http_url" extra; putExtra returns the Intent itself, so
        // the Intent is built and filled in one expression.
        Intent intent = new Intent(settingActivity, InnerBrowserActivity.class).putExtra("http_url", "http://docs.example/legal/terms.html");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, InnerBro…xtra(\"http_url\", httpUrl)");
        // Started with a plain startActivity on the settings activity, unlike the question screen,
        // which launches through the lifecycle manager.
        settingActivity.startActivity(intent);
    }
}
