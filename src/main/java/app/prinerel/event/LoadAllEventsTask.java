/*
 * Runnable queued once by the EventReceiver constructor, only when a DAO exists, that uploads
 * every stored event as one batch; a null or empty result uploads nothing.
 */
package app.prinerel.event;

import com.cs.bd.prinerel.data.db.entities.EventInfo;

import java.util.List;

public final class LoadAllEventsTask implements Runnable {

    public final EventBroadcaster.EventReceiver receiver;

    public LoadAllEventsTask(EventBroadcaster.EventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        List<EventInfo> events = receiver.eventDao.loadAll();
        if (events != null && !events.isEmpty()) {
            receiver.uploadEvents(events);
        }
    }
}
