/*
 * Uploads a batch of EventInfo records as one retryable request. sendRequest starts one upload per
 * event, passing either a delayed or a normal upload task to VrfClient.loadUserAgent, and gives
 * each task its own UploadCallback. All callbacks share one UploadCounter. Each answer, success or
 * failure, is recorded there, and an optional UploadListener is told about it on a non-main-thread
 * executor. Only the answer that completes the count reports to the retry callback, and the batch
 * counts as successful only when every event succeeded.
 */
package app.network.buy;

import android.content.Context;

import app.alliance.usage.CommonUtils;
import app.prinerel.UserTracker;
import app.device.info.poll.RetryTask;
import com.cs.bd.prinerel.data.db.entities.EventInfo;
import com.cs.bd.prinerel.data.http.model.vrf.Event;
import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse;
import com.cs.bd.prinerel.util.ThreadOption;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventUploader implements RetryTask.Requester<EventUpResponse> {

    /**
     * Filled by toArray into a new array, so the batch size fixed for the counter stays in step
     * with the events even if the caller's list changes later.
     */
    public final EventInfo[] events;
    public final UploadCounter counter;
    public VrfClient client;
    public UploadListener listener;

    public EventUploader(List<EventInfo> events, VrfClient client) {
        // A null or empty list is rejected up front, because with zero events no UploadCallback
        // would ever fire and the retry callback would never receive a result.
        CommonUtils.checkArgumentWithMessage(events != null && !events.isEmpty(), "events can not be empty");
        this.events = new EventInfo[events.size()];
        events.toArray(this.events);
        counter = new UploadCounter(this.events.length);
        this.client = client;
    }

    public static class UploadCounter {

        /**
         * Counts answers for one send round, with total equal to the number of events. With 3
         * events, the third recorded result returns true, for example after 2 successes and 1
         * failure.
         */
        public UploadCounter(int total) {
            this.total = total;
        }

        public final int total;
        public int successCount;
        public int failCount;

        /**
         * @param success 本次上传是否成功
         * @return true 表示已收到所有接口的反馈，不论是否上传成功
         */
        public boolean recordResult(boolean success) {
            if (success) successCount++;
            else failCount++;
            return successCount + failCount >= total;
        }
    }

    @Override
    public void sendRequest(RetryTask.Request2<EventUpResponse> callback) {
        // Both counts are reset here, so a repeated call to sendRequest on the same uploader
        // starts from zero and is not finished early by the previous round's results.
        counter.failCount = counter.successCount = 0;
        for (EventInfo info : events) {
            // Delayed events use DelayedEventUploadTask and the rest use EventUploadTask.
            // Otherwise the two branches match: each builds the Event, its own UploadCallback and
            // the tracker's context, then hands the task to loadUserAgent as its finish callback.
            if (info.getIsDelayed()) {
                VrfClient vrfClient = client;
                Event event = info.toEvent();
                UploadCallback uploadCallback = new UploadCallback(callback, info);
                Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
                vrfClient.loadUserAgent(context,
                        new DelayedEventUploadTask(vrfClient, vrfClient.listener, context, event, uploadCallback));
            } else {
                VrfClient vrfClient = client;
                Event event = info.toEvent();
                UploadCallback uploadCallback = new UploadCallback(callback, info);
                Context context = UserTracker.InstanceHolder.INSTANCE.getInstance().getContext();
                vrfClient.loadUserAgent(context,
                        new EventUploadTask(vrfClient, vrfClient.listener, context, event, uploadCallback));
            }
        }
    }

    /**
     * Called once per event with that event's outcome. The default body is empty, so an
     * implementer may leave it out.
     */
    public interface UploadListener {
        default void onUploaded(EventInfo info, boolean success) {
        }
    }

    /**
     * An inner, non-static class, so every callback reads the enclosing uploader's listener and
     * writes to its shared counter.
     */
    public class UploadCallback implements Callback<EventUpResponse> {

        public final RetryTask.Request2<EventUpResponse> callback;
        public final EventInfo info;

        public UploadCallback(RetryTask.Request2<EventUpResponse> callback, EventInfo info) {
            this.callback = callback;
            this.info = info;
        }

        @Override
        public void onFailure(Call<EventUpResponse> call, Throwable t) {
            // The listener is read into a local once, so the null check and the notification use
            // the same reference even if the field is changed meanwhile.
            UploadListener uploadListener = listener;
            if (uploadListener != null) {
                ThreadOption.notMainThread.execute(new UploadResultNotifier(uploadListener, false, info));
            }
            // A failure carries no response body. The completing answer reports success only when
            // successCount reached total, meaning no event in the round failed.
            if (counter.recordResult(false)) {
                ((RetryTask.ResultCallback) callback).onComplete(counter.total <= counter.successCount, null);
            }
        }

        @Override
        public void onResponse(Call<EventUpResponse> call, Response<EventUpResponse> response) {
            EventUpResponse res = response.body();
            int code = response.code();
            // Only HTTP 200 counts as success; any other code, including other 2xx codes, is
            // recorded as a failure. The body may be null.
            boolean success = 200 == code;
            UploadListener uploadListener = listener;
            if (uploadListener != null) {
                ThreadOption.notMainThread.execute(new UploadResultNotifier(uploadListener, success, info));
            }
            // The response passed on is the body of whichever upload answered last, not a
            // combination of all of them.
            if (counter.recordResult(success)) {
                ((RetryTask.ResultCallback) callback).onComplete(counter.total <= counter.successCount, res);
            }
        }
    }
}
