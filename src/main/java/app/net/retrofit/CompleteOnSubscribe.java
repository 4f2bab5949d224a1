/*
 * Source for an empty Observable of response bodies: it emits no item and completes as soon as it
 * is subscribed.
 */
package app.net.retrofit;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.ResponseBody;

public class CompleteOnSubscribe implements ObservableOnSubscribe<ResponseBody> {
    @Override
    public void subscribe(ObservableEmitter<ResponseBody> e) throws Exception {
        e.onComplete();
    }
}
