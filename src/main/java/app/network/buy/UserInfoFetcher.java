/*
 * Fetches the user's info as a retryable request. sendRequest wraps the retry callback in a
 * Retrofit callback and hands a UserInfoRequestTask to VrfClient.loadUserAgent. A network failure
 * reports false with no body. A response reports true only when its body exists and reports
 * success; otherwise it reports false with whatever body came back.
 */
package app.network.buy;

import android.content.Context;

import app.prinerel.UserTracker;
import app.device.info.poll.RetryTask;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoFetcher implements RetryTask.Requester<UserInfoResponse> {
    public VrfClient client;

    public UserInfoFetcher(VrfClient client) {
        this.client = client;
    }

    @Override
    public void sendRequest(RetryTask.Request2<UserInfoResponse> request) {
        VrfClient vrfClient = this.client;
        Callback<UserInfoResponse> responseCallback = new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                ((RetryTask.ResultCallback) request).onComplete(false, null);
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse res = response.body();
                // The HTTP status is not checked here; the result rests on the body's own success
                // flag. A null body, which Retrofit gives for non-2xx responses, counts as
                // failure.
                if (res != null && res.isSuccess()) ((RetryTask.ResultCallback) request).onComplete(true, res);
                else ((RetryTask.ResultCallback) request).onComplete(false, res);
            }
        };
        Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
        vrfClient.loadUserAgent(context, new UserInfoRequestTask(vrfClient, vrfClient.listener, context, responseCallback));
    }
}
