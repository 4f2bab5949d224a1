/*
 * Opens the privacy policy page in InnerBrowserActivity from settings, passing its address as the
 * http_url extra. Unlike the help and feedback listeners, it logs no statistics event.
 */
package app.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.common.InnerBrowserActivity;
import com.cs.bd.jaltanor.func.setting.SettingActivity;

import app.agreement.UserAgreement;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyPolicyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Context context = this.activity;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(context, "this$0");

        UserAgreement agreement = UserAgreement.INSTANCE;
        // The one activity is checked under three names because it serves both as the activity and
        // as the Context for the launch.
        Intrinsics.checkNotNullParameter(context, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        // The address is written twice, here and in the extra below, and both copies must stay
        // equal.
        Intrinsics.checkNotNullParameter("http://resource.vendor.example/app/privacy.html", "httpUrl");
        // Opens the privacy policy page in the in-app browser
        Intent intent = new Intent(context, InnerBrowserActivity.class)
                .putExtra("http_url", "http://resource.vendor.example/app/privacy.html");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, InnerBro\u2026xtra(\"http_url\", httpUrl)");
        // Launched with the settings activity as Context.
        context.startActivity(intent);
    }

}
