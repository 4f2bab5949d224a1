/*
 * A VrfClient.FinishCallback that runs when the client signals finish. It builds the event's JSON
 * through the client, marks whether the event was delayed and uploads it, passing the response to
 * the caller's callback. Subclasses override isDelayed to flag stored events.
 */
package app.network.buy;

import android.content.Context;

import com.cs.bd.prinerel.data.http.model.vrf.Event;
import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Callback;

/** Once the user agent is known, uploads one tracker event to the vrf server. */
public class EventUploadTask implements VrfClient.FinishCallback {
    public final VrfClient client;
    public final VrfClient.Listener listener;
    public final Context context;
    public final Event event;
    public final Callback<EventUpResponse> callback;

    public EventUploadTask(VrfClient client, VrfClient.Listener listener, Context context, Event event,
            Callback<EventUpResponse> callback) {
        this.client = client;
        this.listener = listener;
        this.context = context;
        this.event = event;
        this.callback = callback;
    }

    /** Whether the event was stored for a later upload (see DelayedEventUploadTask). */
    boolean isDelayed() {
        return false;
    }

    @Override
    public void onFinish() {
        // The base JSON comes from the client's builder, and only the delayed flag is added here.
        JSONObject json = client.buildEventJson(context, event);
        try {
            // A put failure is only logged, and the event is still uploaded without the flag.
            json.put("delayed", isDelayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.getApi().uploadEvent(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .enqueue(callback);
    }
}
