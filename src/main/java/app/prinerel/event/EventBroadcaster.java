/*
 * Events reach the upload path through a package-scoped broadcast. sendInsertBroadcast packs an
 * Event and its delayed flag into an intent. EventReceiver registers itself for that action when
 * it is constructed, so it must exist before events are sent, or they are not received. Its
 * single-thread executor runs a first pass that uploads events already stored, then one
 * insert-and-upload task per received event, in arrival order. Each upload goes through a
 * RetryTask, and UploadCallback removes each event that was sent from the store.
 */
package app.prinerel.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.bd.prinerel.data.db.dao.DaoSession;
import com.cs.bd.prinerel.data.db.dao.EventInfoDao;
import com.cs.bd.prinerel.data.db.entities.EventInfo;
import com.cs.bd.prinerel.data.http.model.vrf.Event;
import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse;

import app.prinerel.UserTracker;
import app.sdk.core.prinerel.data.db.DaoManager;
import app.network.buy.EventUploader;
import app.network.buy.VrfClient;
import app.device.info.poll.RetryTask;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Router between producers and consumers of events.
 */
public class EventBroadcaster {

    /**
     * Consume {@link Event}s and upload them to vrf server.
     */
    public static class EventReceiver extends BroadcastReceiver {

        public static final int DEFAULT_FLAG = 0;

        public final Context context;
        public final VrfClient uploader;
        /**
         * One worker thread, so the stored-event load and every insert run one at a time, in the
         * order they were queued.
         */
        public ExecutorService executor;

        /**
         * Stays null when no DaoSession could be obtained; InsertEventTask and UploadCallback
         * check for null, and LoadAllEventsTask is queued only when this is set.
         */
        public EventInfoDao eventDao;

        /**
         * Registers this instance with the application context taken from UserTracker, as a side
         * effect of construction.
         */
        public EventReceiver(VrfClient uploader) {
            context = UserTracker.InstanceHolder.instance.getContext();
            this.uploader = uploader;

            // Lazy creation of the DaoManager singleton; the second null check under the class
            // lock keeps two threads from each creating one.
            if (DaoManager.instance == null) {
                synchronized (DaoManager.class) {
                    if (DaoManager.instance == null) {
                        DaoManager.instance = new DaoManager(context);
                    }
                }
            }
            DaoManager manager = DaoManager.instance;
            // The session is created once and cached on the manager; if creation yields null, the
            // receiver runs without a store.
            if (manager.daoSession == null) {
                manager.daoSession = manager.createDaoSession();
            }
            DaoSession session = manager.daoSession;
            executor = Executors.newSingleThreadExecutor();
            // The DAO is created only when a session exists. The stored-event upload is queued
            // first, so it runs before any insert.
            if (session != null) {
                eventDao = session.getEventInfoDao();
                executor.execute(new LoadAllEventsTask(this));
            }

            IntentFilter filter = new IntentFilter("com.cs.bd.prinerel.statistics.event.insert");
            // From Android 13 a runtime registration takes an export flag; not exported limits
            // delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
        }

        /**
         * Called on the executor thread by both InsertEventTask, with one event, and
         * LoadAllEventsTask, with all stored events.
         */
        public final void uploadEvents(List<EventInfo> events) {
            // Each call uploads its list as one batch. Each event sent is removed from the store
            // (UploadCallback).
            EventUploader eventUploader = new EventUploader(events, uploader);
            eventUploader.listener = new UploadCallback(this);
            RetryTask<EventUpResponse> retryTask = new RetryTask<>(context);
            // Waits one minute between attempts; no retry count is set here.
            retryTask.retryDelay = TimeUnit.MINUTES.toMillis(1);
            // The overall result is ignored, because per-event cleanup is done by UploadCallback.
            retryTask.listener = new RetryTask.ResultListener<EventUpResponse>() {
                @Override
                public void onSuccess(@NonNull EventUpResponse response) {
                    // don't care about the result
                }

                @Override
                public void onFailure(@Nullable EventUpResponse response) {

                }
            };
            retryTask.execute(eventUploader);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent that arrives with a different action.
            if (!"com.cs.bd.prinerel.statistics.event.insert".equals(intent.getAction())) {
                return;
            }

            Event event = intent.getParcelableExtra("event");
            if (event == null) {
                return;
            }

            // A missing extra counts as not delayed.
            boolean delayed = intent.getBooleanExtra("delayed", false);
            // The database insert and upload are handed to the worker thread instead of running
            // inside onReceive.
            executor.execute(new InsertEventTask(this, event, delayed));
        }
    }

    /**
     * setPackage restricts delivery to receivers in this app, matching the not-exported
     * registration above.
     */
    public static void sendInsertBroadcast(Context context, Event event, boolean delayed) {
        Intent intent = new Intent("com.cs.bd.prinerel.statistics.event.insert");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", event);
        intent.putExtra("delayed", delayed);
        context.sendBroadcast(intent);
    }

}
