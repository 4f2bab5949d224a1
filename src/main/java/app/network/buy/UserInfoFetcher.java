package app.network.buy;

import android.content.Context;

import app.prinerel.UserTracker;
import app.device.info.poll.RetryTask;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import m.w;

public class UserInfoFetcher implements RetryTask.Requester<UserInfoResponse> {
    public VrfClient client;

    public UserInfoFetcher(VrfClient client) {
        this.client = client;
    }

    @Override
    public void sendRequest(RetryTask.Request2<UserInfoResponse> request) {
        VrfClient vrfClient = this.client;
        m.f_2<UserInfoResponse> responseCallback = new m.f_2<UserInfoResponse>() {
            @Override
            public void a(m.d_2<UserInfoResponse> call, Throwable t) {
                ((RetryTask.ResultCallback) request).onComplete(false, null);
            }

            @Override
            public void b(m.d_2<UserInfoResponse> call, w<UserInfoResponse> response) {
                UserInfoResponse res = response.b;
                if (res != null && res.isSuccess()) ((RetryTask.ResultCallback) request).onComplete(true, res);
                else ((RetryTask.ResultCallback) request).onComplete(false, res);
            }
        };
        Context context = UserTracker.Holder.INSTANCE.getContext();
        vrfClient.loadUserAgent(context, new UserInfoRequestTask(vrfClient, vrfClient.listener, context, responseCallback));
    }
}
