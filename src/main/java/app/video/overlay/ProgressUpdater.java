/*
 * Periodic runnable that reads the owner's media player and publishes progress through the shared
 * PlayerState. Until a positive duration is known, each run only fetches the duration and returns.
 * After that it sends the raw position as event 65542, keeps the position in seconds, and calls
 * the progress listener when the whole-number percentage changes.
 */
package app.video.overlay;

import app.alliance.usage.AppConfig2;

public final class ProgressUpdater implements Runnable {
    public final VideoPlayer.PlayerState state;

    public ProgressUpdater(VideoPlayer.PlayerState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        int currentPosition = 0;
        VideoPlayer.PlayerState playerState = this.state;
        // A duration of zero or below counts as unknown, and the fetched value is first used on
        // the next run.
        if (playerState.duration <= 0) {
            String str = AppConfig2.TAG;
            if (playerState.owner.mediaPlayer != null) {
                playerState.duration = playerState.owner.mediaPlayer.getDuration();
            }
            return;
        }
        if (playerState.owner.mediaPlayer != null) {
            currentPosition = playerState.owner.mediaPlayer.getCurrentPosition();
            playerState.owner.sendEvent(65542, currentPosition);
            if (currentPosition > 0) {
                // Milliseconds become whole seconds, e.g. 12500 becomes 12; the event above
                // already carried the millisecond value.
                currentPosition /= 1000;
            }
        }
        if (playerState.lastPosition != currentPosition) {
            playerState.lastPosition = currentPosition;
        }
        int progressPercentage = 0;
        if (playerState.owner.mediaPlayer != null) {
            int position = playerState.owner.mediaPlayer.getCurrentPosition();
            if (position > 0 && playerState.duration > 0) {
                // The percentage is truncated, e.g. position 15000 of duration 60000 gives 25; a
                // missing player or a zero position gives 0.
                progressPercentage = (int) (((double) position / playerState.duration) * 100.0);
            }
        }
        // Only a change is passed on, so several ticks within the same percent call onProgress
        // once.
        if (playerState.lastPercent != progressPercentage) {
            playerState.lastPercent = progressPercentage;
            VideoPlayer.ProgressListener progressListener = playerState.owner.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(progressPercentage);
            }
        }
    }
}
