/*
 * Declares Retrofit calls that return an unconverted ResponseBody for a URL given per call;
 * header, query and form maps expand into one header, parameter or field per entry.
 */
package app.net.retrofit;

import java.util.Map;

import retrofit2.Call;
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

public interface RetrofitApi {


    @GET
    Call<ResponseBody> getWithQuery(@Url String path,
                                    @HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String path,
                                @HeaderMap Map<String, String> headerMap,
                                @FieldMap Map<String, String> formMap);

    @POST
    Call<ResponseBody> postBody(@Url String path,
                                @HeaderMap Map<String, String> headers,
                                @Body RequestBody body);


    @PUT
    Call<ResponseBody> putBody(@Url String path,
                                @HeaderMap Map<String, String> headers,
                                @Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> putForm(@Url String path,
                                @HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> delete(@Url String path,
                              @HeaderMap Map<String, String> headers,
                              @FieldMap Map<String, String> formMap);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> delete(@Url String path,
                              @HeaderMap Map<String, String> headers,
                              @Body RequestBody body);
}
