/*
 * Maps an Rx error to a rethrow: apply never returns an Observable, so the failure, converted to
 * an Exception by ObservableRequest.toException, ends the stream.
 */
package app.net.retrofit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class RetryErrorFunction implements Function<Throwable, Observable<ResponseBody>> {

    public final ObservableRequest request;

    public RetryErrorFunction(ObservableRequest request) {
        this.request = request;
    }

    @Override
    public Observable<ResponseBody> apply(Throwable throwable) throws Exception {
        String url = request.url;
        throw ObservableRequest.toException(request, throwable);
    }
}
