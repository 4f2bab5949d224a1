/*
 * Adds overlay controls to a video player: an audio on/off icon, a remaining-time label, a
 * non-interactive progress bar and a replay action. setAudioMode sets the player volume, the icon
 * and the observer's audio state, then records the mode. CountdownHandler redraws the time label
 * once a second from the player's duration and position. ReplayClickListener restarts playback and
 * resets the ad's video state. setAudioMode does nothing until container, audioIcon, player and
 * listener are set, and the countdown stops as soon as timeView or player is null.
 */
package app.video.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Lereplay;
import com.alliance.ssp.ad.bean.Monitor;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.http.action.BaseNetAction;
import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;
import com.alliance.ssp.ad.video.VideoController;

import ad.load.callback.NoOpCallbackC;
import ad.expressfeed.listener.VideoEventListener;
import app.alliance.usage.AppConfig2;
import ad.engine.action.RequestRunner;
import ad.engine.action.StringRequestAction;
import app.report.ErrorReporter;
import app.common.TextFormatUtils;

import java.util.List;

public final class VideoDecorator {
    public Context context;
    public MediaPlayer player;
    public FrameLayout container = null;
    public int audioMode = 0; // 0: default/initial, 1: audio on, 2: audio off
    public ImageView audioIcon;
    public TextView timeView;
    public VideoController.AudioModeListener listener; // Observer for audio mode changes
    /**
     * CountdownHandler posts its next tick through this field, so the countdown only continues
     * while it is set.
     */
    public Handler handler;

    /**
     * Handler that writes the remaining play time into timeView, then posts message 0 to
     * decorator.handler one second later, so each tick schedules the next.
     */
    public static final class CountdownHandler extends Handler {
        public final VideoDecorator decorator; // Reference back to decorator

        public CountdownHandler(VideoDecorator decorator, Looper looper) {
            super(looper);
            this.decorator = decorator;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // A missing label or player ends the loop, because no further message is posted.
                if (decorator.timeView == null) {
                    String str = AppConfig2.TAG;
                    return;
                }
                if (decorator.player == null) {
                    String str2 = AppConfig2.TAG;
                    return;
                }

                // While paused, the label is left as it is but polling continues once a second.
                if (decorator.player != null && !decorator.player.isPlaying()) {
                    decorator.handler.sendEmptyMessageDelayed(0, 1000);
                    return;
                }

                // Remaining time is truncated to whole seconds, e.g. duration 95000 ms and
                // position 30000 ms give 65.
                int remainingSeconds = (int) ((decorator.player.getDuration() - decorator.player.getCurrentPosition()) * 0.001);
                "VideoUtils: remainTime = ".concat(String.valueOf(remainingSeconds));
                String str4 = AppConfig2.TAG;

                // At or past the end the label shows 00:00 and polling continues.
                if (remainingSeconds <= 0) {
                    decorator.timeView.setText("00:00");
                    decorator.handler.sendEmptyMessageDelayed(0, 1000);
                    return;
                }

                int minutes = remainingSeconds / 60;
                int seconds = remainingSeconds % 60;

                String minutesStr;
                String secondsStr;
                // Each part is zero-padded to two digits, so 65 seconds shows 01:05; 100 minutes
                // or more prints three minute digits.
                if (minutes < 10) {
                    minutesStr = "0".concat(String.valueOf(minutes));
                } else {
                    minutesStr = String.valueOf(minutes);
                }
                if (seconds < 10) {
                    secondsStr = "0".concat(String.valueOf(seconds));
                } else {
                    secondsStr = String.valueOf(seconds);
                }

                decorator.timeView.setText(minutesStr + ":" + secondsStr);
                decorator.handler.sendEmptyMessageDelayed(0, 1000);

            } catch (Exception e) {
                // Any exception is swallowed, and because no message is posted the countdown
                // stops.
                e.getMessage();
                String str5 = AppConfig2.TAG;
            }
        }
    }

    public VideoDecorator(Context context, MediaPlayer player) {
        this.context = context;
        this.player = player;
    }

    /**
     * Replay click handler that restarts the controller's playback and, when an ad event callback
     * exists, takes the ad from its replay cover back to video state.
     */
    public static final class ReplayClickListener implements View.OnClickListener {
        public final VideoController.ReplayListener listener;

        public ReplayClickListener(VideoDecorator decorator, VideoController.ReplayListener listener) {
            this.listener = listener;
        }

        @Override // OnClickListener
        public final void onClick(View view) {
            // The listener must be a VideoController.ReplayCallback and its callback a
            // VideoEventListener; any other type fails these casts with ClassCastException.
            VideoController.ReplayCallback wrapper = (VideoController.ReplayCallback) this.listener;
            wrapper.controller.restartPlayback();
            VideoController.EventListener adListener = wrapper.callback;
            if (adListener != null) {
                NMExpressFeedAdImpl adImpl = ((VideoEventListener) adListener).ad;
                ((ViewGroup) adImpl.rootView).removeView(adImpl.replayCoverView);
                // The replay cover is removed and the completion and quartile flags are cleared,
                // so they start from false for the replayed run.
                adImpl.videoCompleted = false;
                adImpl.firstQuartileReported = false;
                adImpl.midpointReported = false;
                adImpl.thirdQuartileReported = false;
                adImpl.showingState = NMExpressFeedAdImpl.SHOWING_STATE.VIDEO;

                // replayReported is set at the end of this block, so only the first replay resets
                // the start and complete flags, fires the replay monitor URLs and calls
                // onVideoReplay.
                if (!adImpl.replayReported) {
                    SAAllianceAdData allianceAdData = adImpl.adData;
                    adImpl.videoStartReported = false;
                    adImpl.videoCompleteReported = false;
                    if (allianceAdData == null) {
                        String str = AppConfig2.TAG;
                    } else {
                        TextFormatUtils.newBuilderConcatFive("report reportLereplayMonitor monitor, sdk id: ", "", "; third pos id: ", "", "; data: ").append(adImpl.adData).toString();
                        String str2 = AppConfig2.TAG;
                        Monitor monitor = allianceAdData.getMonitor();
                        "report pa monitor, monitor: ".concat(String.valueOf(monitor));
                        if (monitor != null) {
                            if (monitor.getAdvml() == null) {
                                TextFormatUtils.reportException("004", "BaseAllianceAdImpl 013: monitor-Advml is null, The old version will be incompatible ", null);
                            } else {
                                List<Lereplay> geplays = monitor.getAdvml().getLereplay();
                                // Each non-empty URL has its macros replaced and is sent as a GET
                                // request with the ad's request headers; empty entries are
                                // skipped.
                                if (geplays != null && !geplays.isEmpty()) {
                                    for (Lereplay geplay : geplays) {
                                        String url = geplay.getUrl();
                                        if (!TextUtils.isEmpty(url)) {
                                            url = adImpl.replaceUrlMacros(url);
                                            RequestRunner.execute(new StringRequestAction(url, new NoOpCallbackC(adImpl, url), adImpl.requestHeaders, false, BaseNetAction.Method.GET));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adImpl.onVideoReplay(adImpl.adData);
                    adImpl.replayReported = true;
                }
            }
        }
    }

    /**
     * Styles a seek bar as a full-width strip at the bottom of a FrameLayout, tinted with the two
     * colours and closed to touch. Both colours go through Color.parseColor, which throws
     * IllegalArgumentException for an unparsable string. The background tint is skipped when the
     * bar has no background.
     */
    public static SeekBar styleSeekBar(SeekBar seekBar, String progressColor, String backgroundColor) {
        seekBar.setPadding(0, 0, 0, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = 80; // Bottom
        params.setMargins(0, 0, 0, 0); // No margins
        seekBar.setLayoutParams(params);
        seekBar.getProgressDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        Drawable background = seekBar.getBackground();
        if (background != null) {
            background.setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_IN);
        }
        seekBar.setThumb(null); // No thumb
        seekBar.setOnTouchListener(NoTouchListener.instance); // Disable touch interaction
        return seekBar;
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Applies mode 1 (audio on) or 2 (audio off) to the player, the icon and the observer, then
     * stores the mode. It returns without any change while container, audioIcon, player or
     * listener is null.
     */
    public final void setAudioMode(int mode) {
        if (this.container == null || this.audioIcon == null || this.player == null || this.listener == null) {
            String str = AppConfig2.TAG;
            return;
        }
        try {
            switch (mode) {
                case 1: // Audio ON
                    // Volume is changed only while the player is playing; when paused, only the
                    // icon and the observer state change.
                    if (this.player.isPlaying()) {
                        this.player.setVolume(1.0f, 1.0f);
                    }
                    this.audioIcon.setImageResource(R.drawable.nmadssp_audio_on);
                    // listener must be an AudioModeCallback; any other type throws here, and the
                    // catch below reports it.
                    VideoController.AudioModeCallback target = (VideoController.AudioModeCallback) this.listener; // Cast to the expected observer type
                    target.audioHost.setAudioEnabled(true);
                    target.owner.audioMuted = false;
                    break;
                case 2: // Audio OFF
                    if (this.player.isPlaying()) {
                        this.player.setVolume(0.0f, 0.0f);
                    }
                    this.audioIcon.setImageResource(R.drawable.nmadssp_audio_off);
                    VideoController.AudioModeCallback target2 = (VideoController.AudioModeCallback) this.listener; // Cast to the expected observer type
                    target2.audioHost.setAudioEnabled(false);
                    target2.owner.audioMuted = true;
                    break;
                default: // 0 or unknown
                    String str2 = AppConfig2.TAG;
                    break;
            }
            // This runs for any mode, so 0 or unknown values are stored without touching the
            // player. An exception above skips it, and audioMode keeps its previous value.
            this.audioMode = mode;
        } catch (Exception e) {
            ErrorReporter notify = new ErrorReporter();
            TextFormatUtils.reportMessage(e, new StringBuilder("VideoDecorator 001: "), notify, "004", e);
        }
    }

    /**
     * Gives the view a solid rectangular background whose corners use the given dp radii.
     * GradientDrawable takes eight values, an x and a y radius for each corner in the order
     * top-left, top-right, bottom-right, bottom-left. Each radius is therefore used for both axes,
     * which makes the corners circular.
     */
    public final void setRoundedBackground(View view, String color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadii(new float[]{
                dpToPx(topLeft), dpToPx(topLeft),
                dpToPx(topRight), dpToPx(topRight),
                dpToPx(bottomRight), dpToPx(bottomRight),
                dpToPx(bottomLeft), dpToPx(bottomLeft)
        });
        view.setBackground(shape);
    }
}
