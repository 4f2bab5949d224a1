/*
 * Clears SubscribeStore when the observed user info turns null; a non-null UserInfoBean leaves the
 * store untouched, and a non-null value of another type fails the cast.
 */
package app.purchase.subscribe;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.data.bean.account.UserInfoBean;

public final class SubscribeUserInfoObserver implements Observer {

    public static final SubscribeUserInfoObserver INSTANCE = new SubscribeUserInfoObserver();

    @Override
    public final void onChanged(Object obj) {
        if (((UserInfoBean) obj) == null) {
            SubscribeStore.INSTANCE.update(null);
        }
    }
}
