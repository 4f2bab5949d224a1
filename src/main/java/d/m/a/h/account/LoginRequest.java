/*
 * Carries the login result callback and a context for the login SDK's listener.
 */
package d.m.a.h.account;

import android.content.Context;

import com.cs.bd.jaltanor.data.AccountCenter;

import app.sdk.login.callback.LoginListener;

public final class LoginRequest implements LoginListener {
    public AccountCenter.LoginCallback loginResult;
    public Context context;
}
