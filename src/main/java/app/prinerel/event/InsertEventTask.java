/*
 * Runnable queued by EventReceiver.onReceive for each received event: it wraps the event in an
 * EventInfo carrying the delayed flag, tries to store it, and uploads it as a one-element batch.
 */
package app.prinerel.event;

import com.cs.bd.prinerel.data.db.dao.EventInfoDao;
import com.cs.bd.prinerel.data.db.entities.EventInfo;
import com.cs.bd.prinerel.data.http.model.vrf.Event;

import java.util.Collections;

public final class InsertEventTask implements Runnable {

    public final EventBroadcaster.EventReceiver receiver;
    public final Event event;
    public final boolean delayed;

    public InsertEventTask(EventBroadcaster.EventReceiver receiver, Event event, boolean delayed) {
        this.receiver = receiver;
        this.event = event;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
        EventInfo info = new EventInfo(event);
        info.setIsDelayed(delayed);
        EventInfoDao dao = receiver.eventDao;
        // Without a database the event is uploaded directly; otherwise only once it was stored
        if (dao == null || -1L != dao.insert(info)) {
            receiver.uploadEvents(Collections.singletonList(info));
        }
    }
}
