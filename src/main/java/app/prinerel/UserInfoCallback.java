/*
 * Reports either fetched user info or an error code with a message.
 */
package app.prinerel;

import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;

public interface UserInfoCallback {
    void onUserInfo(UserInfo userInfo);

    void onError(int code, String msg);
}
