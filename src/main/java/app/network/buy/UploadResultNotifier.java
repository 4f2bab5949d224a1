package app.network.buy;

import com.cs.bd.prinerel.data.db.entities.EventInfo;

/** Tells the upload listener how the upload of one stored event ended. */
public class UploadResultNotifier implements Runnable {
    public final EventUploader.UploadListener listener;
    public final boolean success;
    public final EventInfo info;

    public UploadResultNotifier(EventUploader.UploadListener listener, boolean success, EventInfo info) {
        this.listener = listener;
        this.success = success;
        this.info = info;
    }

    @Override
    public void run() {
        listener.onUploaded(info, success);
    }
}
