package app.network.buy;

import android.content.Context;

import com.cs.bd.prinerel.data.http.model.vrf.Event;
import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse;

import retrofit2.Callback;

/** Uploads an event that was stored as delayed; the server is told so. */
public class DelayedEventUploadTask extends EventUploadTask {
    public DelayedEventUploadTask(VrfClient client, VrfClient.Listener listener, Context context, Event event,
            Callback<EventUpResponse> callback) {
        super(client, listener, context, event, callback);
    }

    @Override
    boolean isDelayed() {
        return true;
    }
}
