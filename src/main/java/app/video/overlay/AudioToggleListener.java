/*
 * Click handler that switches the decorator's audio to the opposite mode through setAudioMode.
 */
package app.video.overlay;

import android.view.View;

import app.alliance.usage.AppConfig2;

import java.util.Objects;

public final class AudioToggleListener implements View.OnClickListener {
    public final VideoDecorator decorator;

    public AudioToggleListener(VideoDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public final void onClick(View view) {
        VideoDecorator decorator = this.decorator;
        Objects.requireNonNull(decorator);
        String str = AppConfig2.TAG;
        // Toggle between audio mode 1 (on) and mode 2 (off)
        if (decorator.audioMode == 1) {
            decorator.setAudioMode(2);
        } else {
            // Any mode other than 1, including the initial 0, turns audio on; if setAudioMode
            // returns early, audioMode is unchanged and the next click tries the same switch.
            decorator.setAudioMode(1);
        }
    }
}
