/*
 * Mirrors RetrofitApi but returns Observables through the RxJava2 call adapter;
 * ObservableRequest.execute chooses among these methods.
 */
package app.net.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface RxRetrofitApi {

    /**
     * Each returned Observable starts its HTTP call when subscribed, and a new subscription makes
     * a new call.
     */
    @GET
    Observable<ResponseBody> getWithQuery(@Url String path,
                                    @HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, String> queryMap);

    /**
     * Field map entries become the urlencoded body; the header map adds one header per entry.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String path,
                                @HeaderMap Map<String, String> headerMap,
                                @FieldMap Map<String, String> formMap);

    /**
     * The RequestBody is sent as is, with its own content type and no form encoding.
     */
    @POST
    Observable<ResponseBody> postBody(@Url String path,
                                @HeaderMap Map<String, String> headers,
                                @Body RequestBody body);


    @PUT
    Observable<ResponseBody> putBody(@Url String path,
                                      @HeaderMap Map<String, String> headers,
                                      @Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> putForm(@Url String path,
                               @HeaderMap Map<String, String> headers,
                               @FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delete(@Url String path,
                              @HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> formMap);

    /**
     * Overload picked by a RequestBody argument instead of a form field map.
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delete(@Url String path,
                              @HeaderMap Map<String, String> headers,
                              @Body RequestBody body);
}
