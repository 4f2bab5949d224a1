/*
 * Starts an Alipay subscription purchase for an account, product and purchase scene by first
 * requesting purchase info from the server. run packs its inputs into an AlipayLogic.CallParams,
 * then builds a callback chain from the inside out. PreOrderCallback holds the params,
 * GetPurchaseInfoHandler wraps it, SubscribeApiGetPurchaseInfoTransform wraps that, and
 * SubTranOrderCallback wraps the transform. A SignedPostRequest for the account is then enqueued
 * on the activity with this chain as its callback, so the response is handed down the chain toward
 * PreOrderCallback.
 */
package app.purchase.subscribe.alipay;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cs.bd.jaltanor.AppConfig;
import com.cs.bd.jaltanor.components.http.subscribe.SubscribeApiGetPurchaseInfoTransform;
import com.cs.bd.jaltanor.purchase.subscribe.GetPurchaseInfoHandler;
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic;

import app.jaltanor.net.request.SignedPostRequest;
import app.jaltanor.net.request.SubTranOrderCallback;
import app.subscribe.callback.PurchaseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AlipayPurchaseRunnable implements Runnable {

    public final Activity activity;
    public final String account;
    public final String purchaseScene;
    public final String productId;
    public final PurchaseCallback callback;

    public AlipayPurchaseRunnable(Activity activity, String account, String purchaseScene, String productId, PurchaseCallback purchaseCallback) {
        this.activity = activity;
        this.account = account;
        this.purchaseScene = purchaseScene;
        this.productId = productId;
        this.callback = purchaseCallback;
    }

    @Override
    public final void run() {
        Activity hostActivity = this.activity;
        String account = this.account;
        String purchaseScene = this.purchaseScene;
        String productId = this.productId;
        PurchaseCallback purchaseCallback = this.callback;
        Intrinsics.checkNotNullParameter(hostActivity, "$activity");
        Intrinsics.checkNotNullParameter(account, "$account");
        Intrinsics.checkNotNullParameter(purchaseScene, "$purchaseScene");
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(purchaseCallback, "$callback");
        // The host activity must be both a FragmentActivity and a LifecycleOwner, or these casts
        // throw ClassCastException. The PurchaseChecker is bound to that activity, and the
        // AtomicBoolean flag starts out false.
        AlipayLogic.CallParams callParams = new AlipayLogic.CallParams((FragmentActivity) hostActivity, account, purchaseScene, productId, purchaseCallback, new AlipayLogic.PurchaseChecker((LifecycleOwner) hostActivity), new java.util.concurrent.atomic.AtomicBoolean(false));
        FragmentActivity fragmentActivity = callParams.getActivity();
        String callAccount = callParams.getAccount();
        PreOrderCallback preOrderCallback = new PreOrderCallback(callParams);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intrinsics.checkNotNullParameter(callAccount, "account");
        GetPurchaseInfoHandler purchaseInfoCallback = new GetPurchaseInfoHandler(preOrderCallback);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intrinsics.checkNotNullParameter(callAccount, "account");
        Intrinsics.checkNotNullParameter(purchaseInfoCallback, "callback");
        SubscribeApiGetPurchaseInfoTransform transform = new SubscribeApiGetPurchaseInfoTransform(purchaseInfoCallback);
        Intrinsics.checkNotNullParameter("ISO1980001", "api");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Join host and api path, adding a leading "/" to the path when it lacks one
        String url = Intrinsics.stringPlus("https://api.example",
                !"ISO1980001".startsWith("/") ? Intrinsics.stringPlus("/", "ISO1980001") : "ISO1980001");
        // The API path has no leading slash, so the join above yields the host followed by
        // "/ISO1980001". SubTranOrderCallback wraps the transform and is given the flag true.
        SubTranOrderCallback orderCallback = new SubTranOrderCallback(transform, true);
        SignedPostRequest request = new SignedPostRequest(url, callAccount, null, false);
        // Caching is switched off for this request, and the callback is set before enqueue so the
        // response has a handler when it arrives.
        request.useCache = false;
        request.callback = orderCallback;
        request.enqueue(fragmentActivity);
    }
}
