/*
 * Receives a call's outcome: the successful response, or the throwable and error code, with a
 * response that may be null.
 */
package app.net.retrofit;

import com.cs.bd.jaltanor.components.retrofit.RetrofitProxy;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallback<T> {

    void onSuccess(Call<T> call, Response<T> response);

    void onError(Call<T> call, Response<T> response, Throwable throwable, RetrofitProxy.HttpErrorCode errorCode);
}
