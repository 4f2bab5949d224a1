/*
 * Opens the URL held in BackUrlConstants.backUrl in whatever app handles a VIEW intent, started
 * from the nested-scroll home activity.
 */
package app.home.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import d.m.a.h.campaign.config.BackUrlConstants;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;

public final class NestedOpenUrlClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedOpenUrlClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        try {
            // The intent has no explicit component, so Android resolves the target from the action
            // and the URI.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(BackUrlConstants.backUrl));
            // Any exception is caught, such as ActivityNotFoundException when no app handles the
            // URI, so a failed launch does not propagate out of the click.
            context.startActivity(intent);
        } catch (Exception e) {
            // The failure message is built but not logged
            String message = "[Backwards] \u8fd4\u56de\u5931\u8d25: " + e.getMessage();
        }
    }
}
