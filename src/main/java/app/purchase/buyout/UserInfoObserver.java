/*
 * Clears BuyoutStore when the observed user info becomes null; a non-null UserInfoBean is ignored,
 * and a non-null value of another type fails the cast.
 */
package app.purchase.buyout;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.data.bean.account.UserInfoBean;

public final class UserInfoObserver implements Observer {

    public static final UserInfoObserver INSTANCE = new UserInfoObserver();

    @Override
    public final void onChanged(Object obj) {
        if (((UserInfoBean) obj) == null) {
            BuyoutStore.INSTANCE.update(null);
        }
    }
}
