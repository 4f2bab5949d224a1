/*
 * Runnable that detects when playback has really advanced. Once the owner's player reports a
 * position above zero, it sends event 65543, marks the shared state as started and cancels the
 * owner's progress task if one exists.
 */
package app.video.overlay;

import java.util.concurrent.ScheduledFuture;

public final class PlaybackStartChecker implements Runnable {
    public final VideoPlayer.PlayerState state;

    public PlaybackStartChecker(VideoPlayer.PlayerState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        VideoPlayer.PlayerState playerState = this.state;
        if (!playerState.started && playerState.owner.mediaPlayer != null) {
            if (playerState.owner.mediaPlayer.getCurrentPosition() > 0) {
                playerState.owner.sendEvent(65543, null);
                // With started set, later runs skip the whole check, so the event is sent only
                // once.
                playerState.started = true;
                ScheduledFuture progressTask = playerState.owner.progressTask;
                if (progressTask != null) {
                    progressTask.cancel(true);
                }
            }
        }
    }
}
