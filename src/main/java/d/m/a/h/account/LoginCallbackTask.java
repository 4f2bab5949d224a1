/*
 * Passes the login SDK's ready signal on to the account center: when the SDK reports ready, the
 * task loads the saved user info and gives it to the stored login callback as a success.
 */
package d.m.a.h.account;

import android.content.Context;

import com.cs.bd.jaltanor.data.AccountCenter;

import app.sdk.login.callback.ReadyCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallbackTask implements ReadyCallback {
    public Context context;
    public AccountCenter.LoginCallback loginResult;
    public String sceneId;

    /**
     * All three fields must be set before the SDK calls this, because each null check throws
     * before any user info is loaded.
     */
    public final void onReady() {
        Context context = this.context;
        String sceneId = this.sceneId;
        AccountCenter.LoginCallback loginCallback = this.loginResult;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(sceneId, "$sceneId");
        Intrinsics.checkNotNullParameter(loginCallback, "$loginResult");
        AccountCenter accountCenter = AccountCenter.INSTANCE;
        loginCallback.onSuccess(AccountCenter.loadUserInfo());
    }
}
