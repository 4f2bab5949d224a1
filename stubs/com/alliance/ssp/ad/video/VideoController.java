/* Stand-in for the Alliance SSP ad SDK's video controller (com.alliance.ssp.ad.video.VideoController): one ad video played by a MediaPlayer on a SurfaceView, with its overlay (app.video.overlay.VideoDecorator), replay and audio-mode callbacks. Plain playback on Android's own classes, no network. */
package com.alliance.ssp.ad.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import app.video.overlay.VideoDecorator;

public class VideoController {
    public final MediaPlayer player;
    public final SurfaceView surfaceView;
    public final VideoDecorator decorator;
    /** Width and height of the surface as last laid out, and the size the video was first laid out at. */
    public final int[] surfaceSize = new int[2];
    public final int[] fallbackSize = new int[2];
    /** Paused by the user or the host; window focus does not restart a paused video. */
    public boolean paused;
    public boolean audioMuted;

    /** Told of a replay (the replay button was pressed). */
    public interface EventListener {
    }

    /** Handed to the overlay's replay button. */
    public interface ReplayListener extends EventListener {
    }

    /** Told when the overlay switches the audio on or off. */
    public interface AudioModeListener {
    }

    /** Who shows whether the ad's audio is on. */
    public interface AudioHost {
        void setAudioEnabled(boolean enabled);
    }

    /** Replay wiring: the controller that restarts and the ad's listener that hears of it. */
    public static class ReplayCallback implements ReplayListener {
        public final VideoController controller;
        public final EventListener callback;

        public ReplayCallback(VideoController controller, EventListener callback) {
            this.controller = controller;
            this.callback = callback;
        }
    }

    /** The replay button's action. */
    public static final class ReplayAction extends ReplayCallback {
        public ReplayAction(VideoController controller, EventListener callback) {
            super(controller, callback);
        }
    }

    /** Audio wiring: the host showing the audio state and the controller keeping it. */
    public static final class AudioModeCallback implements AudioModeListener {
        public final AudioHost audioHost;
        public final VideoController owner;

        public AudioModeCallback(AudioHost audioHost, VideoController owner) {
            this.audioHost = audioHost;
            this.owner = owner;
        }
    }

    public VideoController(Context context, MediaPlayer player) {
        this.player = player;
        this.surfaceView = new SurfaceView(context);
        this.decorator = new VideoDecorator(context, player);
    }

    /** A size both of whose sides are positive. */
    public static boolean isValidSize(int[] size) {
        return size != null && size.length > 1 && size[0] > 0 && size[1] > 0;
    }

    public void startPlayback() {
        paused = false;
        if (!player.isPlaying()) {
            player.setVolume(audioMuted ? 0f : 1f, audioMuted ? 0f : 1f);
            player.start();
        }
    }

    /** Plays the video again from its start. */
    public void restartPlayback() {
        player.seekTo(0);
        startPlayback();
    }
}
