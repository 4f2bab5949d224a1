package app.network.buy;

import android.content.Context;

import app.device.info.CommerceConfig;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Callback;

/** Once the user agent is known, asks the vrf server for this user's buy-channel info. */
public class UserInfoRequestTask implements VrfClient.FinishCallback {
    public final VrfClient client;
    public final VrfClient.Listener listener;
    public final Context context;
    public final Callback<UserInfoResponse> callback;

    public UserInfoRequestTask(VrfClient client, VrfClient.Listener listener, Context context, Callback<UserInfoResponse> callback) {
        this.client = client;
        this.listener = listener;
        this.context = context;
        this.callback = callback;
    }

    /** The request body of the user calls: the device header and the product key. */
    static RequestBody userBody(VrfClient client, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("phead", client.buildHeaderJson());
            json.put("prodKey", CommerceConfig.getInstance(context).productKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    @Override
    public void onFinish() {
        client.getApi().getUserInfo(userBody(client, context)).enqueue(callback);
    }
}
