package app.network.buy;

import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The vrf (attribution) server: user info, activation and event upload, each a JSON body. */
public interface VrfApi {
    @POST("api/v1/user/info")
    Call<UserInfoResponse> getUserInfo(@Body RequestBody body);

    @POST("api/v1/user/activate")
    Call<UserInfoResponse> activate(@Body RequestBody body);

    @POST("api/v1/event/upload")
    Call<EventUpResponse> uploadEvent(@Body RequestBody body);
}
