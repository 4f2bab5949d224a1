/*
 * Opens the privacy page inside the app when clicked. It builds an intent for InnerBrowserActivity
 * that carries a fixed page address under the "http_url" extra and starts it from the purchase
 * activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.common.InnerBrowserActivity;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity;

/**
 * 隐私条款点击监听器
 */
public final class Style1PrivacyClickListener implements View.OnClickListener {

    private final PurchaseStyle1Activity activity;

    @Override
    public final void onClick(View view) {
        // The purchase activity serves as the Context both for building the intent and for
        // starting it.
        Context context = activity;
        int defaultIndex = PurchaseStyle1Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
        // Each check throws NullPointerException naming the value if it is null. The literal never
        // is, so only a null activity from the constructor can fail here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("http://resource.example/privacy.html", "httpUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("http://resource.example/privacy.html", "httpUrl");
        // The receiving activity must read the address under the same "http_url" key.
        Intent intent = new Intent(context, InnerBrowserActivity.class).
            putExtra("http_url", "http://resource.example/privacy.html");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, InnerBro…xtra(\"http_url\", httpUrl)");
        // Starting from an Activity context needs no new-task flag.
        context.startActivity(intent);
    }

    public Style1PrivacyClickListener(PurchaseStyle1Activity activity) {
        this.activity = activity;
    }
}
