/*
 * A RetryTask requester that posts the package name and product key as JSON to the buy-channel
 * audit endpoint. It reports through the request's result callback whether the server answered
 * with status 0, and it gets the context from the UserTracker singleton.
 */
package app.network.buy;

import android.content.Context;

import app.device.info.CommerceConfig;
import app.device.info.poll.RetryTask;
import app.prinerel.UserTracker;
import com.cs.bd.prinerel.data.http.model.audit.AuditInfoResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the buy-channel server whether this app version is under review; status 0 is success. */
public class AuditCallback implements RetryTask.Requester<AuditInfoResponse> {
    public final BuyNetworkClient client;

    public AuditCallback(BuyNetworkClient client) {
        this.client = client;
    }

    @Override
    public void sendRequest(RetryTask.Request2<AuditInfoResponse> request) {
        RetryTask.ResultCallback<AuditInfoResponse> result = (RetryTask.ResultCallback<AuditInfoResponse>) request;
        Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
        JSONObject json = new JSONObject();
        // A put failure is only logged, so the request still goes out with whatever fields were
        // set.
        try {
            json.put("pkgName", context.getPackageName());
            json.put("prodKey", CommerceConfig.getInstance(context).productKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as application/json, for example {"pkgName":"app.x","prodKey":"k"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        client.getApi().getAuditInfo(body).enqueue(new Callback<AuditInfoResponse>() {
            @Override
            public void onResponse(Call<AuditInfoResponse> call, Response<AuditInfoResponse> response) {
                AuditInfoResponse res = response.body();
                // An HTTP error without a body, or any non-zero status, counts as failure, while
                // the parsed body is still passed on. A network failure reports false with null.
                result.onComplete(res != null && res.getStatus() == 0, res);
            }

            @Override
            public void onFailure(Call<AuditInfoResponse> call, Throwable t) {
                result.onComplete(false, null);
            }
        });
    }
}
