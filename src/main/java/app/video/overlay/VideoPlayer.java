package app.video.overlay;

import android.media.MediaPlayer;

import java.util.concurrent.ScheduledFuture;

/**
 * One ad video's MediaPlayer, with the playback state its periodic checks (PlaybackStartChecker,
 * ProgressUpdater) work on. Events go to eventListener: 65542 position (ms), 65543 playback started.
 */
public final class VideoPlayer {
    public MediaPlayer mediaPlayer;
    /** The scheduled start check; cancelled once playback has started. */
    public ScheduledFuture<?> progressTask;
    public ProgressListener progressListener;
    public EventListener eventListener;

    /** Whole-percent progress of the video. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    public interface EventListener {
        void onEvent(int event, Object value);
    }

    /** What the periodic checks know of one playback. */
    public static final class PlayerState {
        public final VideoPlayer owner;
        public boolean started;
        public int duration;
        public int lastPosition;
        public int lastPercent;

        public PlayerState(VideoPlayer owner) {
            this.owner = owner;
        }
    }

    public void sendEvent(int event, Object value) {
        EventListener listener = eventListener;
        if (listener != null) {
            listener.onEvent(event, value);
        }
    }
}
