package app.prinerel.event;

import app.network.buy.EventUploader;
import com.cs.bd.prinerel.data.db.entities.EventInfo;

/**
 * Keeps the receiver that queued the upload, and removes each event sent from its store.
 */
public final class UploadCallback implements EventUploader.UploadListener {

    public final EventBroadcaster.EventReceiver receiver;

    public UploadCallback(EventBroadcaster.EventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onUploaded(EventInfo info, boolean success) {
        if (success && receiver.eventDao != null) {
            receiver.eventDao.delete(info);
        }
    }
}
