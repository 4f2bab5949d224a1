package app.prinerel.event;

import app.network.buy.EventUploader;

/**
 * Keeps the receiver that queued the upload; it defines no callbacks of its own.
 */
public final class UploadCallback implements EventUploader.UploadListener {

    public final EventBroadcaster.EventReceiver receiver;

    public UploadCallback(EventBroadcaster.EventReceiver receiver) {
        this.receiver = receiver;
    }
}
