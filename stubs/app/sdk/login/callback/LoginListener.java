// Stand-in for the login SDK's login listener (app.sdk.login.callback.LoginListener); it declares no
// callbacks of its own that the app uses.
package app.sdk.login.callback;

public interface LoginListener {
}
