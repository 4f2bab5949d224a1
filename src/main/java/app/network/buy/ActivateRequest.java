/*
 * A RetryTask requester that posts this user's activation to the vrf server once the client has
 * loaded the user agent. It reports the outcome through the request's result callback, and it gets
 * the context from the UserTracker singleton.
 */
package app.network.buy;

import android.content.Context;

import app.device.info.poll.RetryTask;
import app.prinerel.UserTracker;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Activates this user on the vrf server; success is an answer with error_code 0. */
public class ActivateRequest implements RetryTask.Requester<UserInfoResponse> {
    public final VrfClient client;

    public ActivateRequest(VrfClient client) {
        this.client = client;
    }

    @Override
    public void sendRequest(RetryTask.Request2<UserInfoResponse> request) {
        // The request passed in is also used as its result callback. Each path below calls
        // onComplete once.
        RetryTask.ResultCallback<UserInfoResponse> result = (RetryTask.ResultCallback<UserInfoResponse>) request;
        Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
        client.loadUserAgent(context, () -> client.getApi().activate(UserInfoRequestTask.userBody(client, context))
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        UserInfoResponse res = response.body();
                        // A missing body and an unsuccessful answer both report false, but a body
                        // that did arrive is still passed along.
                        result.onComplete(res != null && res.isSuccess(), res);
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        result.onComplete(false, null);
                    }
                }));
    }
}
