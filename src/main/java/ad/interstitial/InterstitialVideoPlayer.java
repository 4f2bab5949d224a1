package ad.interstitial;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alliance.ssp.ad.R;

/**
 * The video of a video interstitial: a VideoView playing the ad's video inside containerView, and
 * the sound switch that getView builds. The video starts muted.
 */
public final class InterstitialVideoPlayer {
    public final FrameLayout containerView;
    public final VideoView videoView;
    public MediaPlayer mediaPlayer;
    public boolean muted = true;
    public ImageView audioSwitch;

    public InterstitialVideoPlayer(Context context, String videoUrl) {
        containerView = new FrameLayout(context);
        videoView = new VideoView(context);
        containerView.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            setMuted(muted);
            mp.start();
        });
        videoView.setVideoPath(videoUrl);
    }

    /** The sound switch: its icon shows the sound state, a tap goes to the listener. */
    public View getView(View.OnClickListener listener) {
        audioSwitch = new ImageView(containerView.getContext());
        audioSwitch.setImageResource(muted ? R.drawable.nmadssp_audio_off : R.drawable.nmadssp_audio_on);
        audioSwitch.setOnClickListener(listener);
        return audioSwitch;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
        if (audioSwitch != null) {
            audioSwitch.setImageResource(muted ? R.drawable.nmadssp_audio_off : R.drawable.nmadssp_audio_on);
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
        mediaPlayer = null;
    }
}
