package app.editor.listener;

import android.os.Bundle;

import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

/**
 * Only keeps a reference to the VideoPlayer; the receivers' events are not acted on.
 */
public final class EditorCallbackHolder implements OnReceiverEventListener {
    public final VideoPlayer owner;

    public EditorCallbackHolder(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
