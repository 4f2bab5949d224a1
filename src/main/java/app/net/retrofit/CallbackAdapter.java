/*
 * Adapts Retrofit's Callback to ResponseCallback, reducing each outcome to onSuccess or to onError
 * with an HttpErrorCode.
 */
package app.net.retrofit;

import com.cs.bd.jaltanor.components.retrofit.RetrofitProxy;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter<T> implements Callback<T> {

    public ResponseCallback<T> callback;

    public CallbackAdapter(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // IOExceptions are transport failures, split into Canceled or NetFail by the call's cancel
        // state; any other throwable, such as a conversion error, becomes ParseFail.
        if (t instanceof IOException) {
            if (call.isCanceled()) {
                callback.onError(call, null, t, RetrofitProxy.HttpErrorCode.Canceled);
            } else {
                callback.onError(call, null, t, RetrofitProxy.HttpErrorCode.NetFail);
            }
        } else {
            callback.onError(call, null, t, RetrofitProxy.HttpErrorCode.ParseFail);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String message = "RetrofitCallback#onResponse() url = " + call.request().url();
        // Only a non-null 2xx response succeeds; a null or non-2xx one goes to onError as
        // RemoteError with the response attached and a fixed IOException.
        if (response != null && response.isSuccessful()) {
            callback.onSuccess(call, response);
        } else {
            callback.onError(call, response, new IOException("服务器错误"), RetrofitProxy.HttpErrorCode.RemoteError);
        }
    }
}
