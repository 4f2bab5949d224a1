package ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import ad.download.Downloader;
import ad.load.callback.AdLoadController;
import ad.loader.ImageLoader;
import ad.shake.ShakeDecorator;
import ad.shake.VideoPlayerConfig;
import app.alliance.usage.AppConfig2;
import app.report.AdReporter;

import java.lang.ref.WeakReference;

/**
 * The interstitial ad of the SDK: its ad data, the dialog InterstitialShowHandler builds and shows
 * once the ad is ready, the views in it, and what a click, a shake or closing does. Events go to the
 * listeners of the public handle (InterstitialAdImpl2).
 */
public class InterstitialAdCore extends AdLoadController<SAInterstitialAdLoadListener> {
    /** The public handle whose listeners hear this ad's events. */
    public InterstitialAdImpl2 interstitialAd;

    public boolean ready;
    public boolean released;
    public Activity activity;
    public SAAllianceAdData adData;
    public Material material;
    /** "1": full-screen window; "2": a framed dialog. */
    public String displayType = "1";
    /** 1: the ad is an app (download); anything else: a web page. */
    public int platformType;
    public boolean isVideo;
    /** 0: a tap anywhere on the ad counts as a click. */
    public int clickMode;
    public Handler handler;
    /** Time spent waiting for the ad to be ready, in ms. */
    public int elapsedMs;

    public View contentView;
    public Dialog dialog;
    public ImageView gifView;
    public FrameLayout videoContainer;
    public TextView closeCountdownView;
    public ImageView logoView;
    public FrameLayout audioSwitchContainer;
    public FrameLayout sixElementContainer;
    public FrameLayout shakeContainer;
    public ImageView appIconView;
    public TextView appNameView;
    public TextView appIntroView;
    public ProgressBar progressBar;
    public TextView downloadTextView;
    public InterstitialVideoPlayer videoPlayer;

    /** The image to show: loaded from gifUrl when it is set, else the bitmap already loaded. */
    public String gifUrl = "";
    public Bitmap gifBitmap;
    public String posX = "";
    public String posY = "";
    public long showTime;
    public String widthStr = "";
    public String heightStr = "";

    /** Hears about the app download an ad click starts; null for ads that download nothing. */
    public Downloader.Callback downloadTarget;
    public String apkName;
    /** 2: the app is downloaded and can be installed. */
    public int downloadState;
    public boolean inflatedDialog;
    public ShakeDecorator shakeDecorator;
    public int shakeSensitivity;

    public DownloadClickListener downloadClickListener;
    public View.OnAttachStateChangeListener attachListener;
    public TouchForwarder touchForwarder;
    public ContinueClickListener continueClickListener;
    public CloseClickListener closeClickListener;
    public GestureDetector gestureDetector;
    /** Set by the first click or shake, so one ad counts one click. */
    public boolean interacted;

    public InterstitialAdCore(WeakReference<Activity> activityRef, String appId, String placementId,
                              SAAllianceAdParams adParams, SAInterstitialAdLoadListener listener, AdReporter reporter) {
        super(activityRef, appId, placementId, adParams, listener, reporter, "2", "0");
        this.activity = activityRef == null ? null : activityRef.get();
    }

    /** Cuts text to at most max characters, marking the cut with "...". */
    public static String truncate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + "...";
    }

    private SAInterstitialAdInteractionListener interactionListener() {
        return interstitialAd == null ? null : interstitialAd.interactionListener;
    }

    private SAInterstitialAdVideoListener videoListener() {
        return interstitialAd == null ? null : interstitialAd.videoListener;
    }

    /**
     * Reports a failure of the ad (code "1": the material did not load, "2": it could not be shown):
     * to the reporter, and on the main thread to the interaction listener, or the load listener
     * before the ad has a handle.
     */
    public void reportError(String message, String code, String detail) {
        int errorCode;
        try {
            errorCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            errorCode = -1;
        }
        final int c = errorCode;
        if (reporter != null) {
            reporter.reportLoadError(placementId, c, code, message + ": " + detail);
        }
        mainHandler.post(() -> {
            SAInterstitialAdInteractionListener listener = interactionListener();
            if (listener != null) {
                listener.onAdError(c, message);
            } else if (adLoadListener != null) {
                adLoadListener.onError(c, message);
            }
        });
    }

    /** Builds the ad's view from the interstitial layout and keeps its parts; null without an activity. */
    public View createView() {
        Activity act = activity;
        if (act == null) {
            return null;
        }
        View view = LayoutInflater.from(act).inflate(R.layout.layout_nmssp_ad_interstitial_dialog, null, false);
        gifView = view.findViewById(R.id.xml_interstitial_iv_gif_content);
        videoContainer = view.findViewById(R.id.xml_interstitial_video_content);
        closeCountdownView = view.findViewById(R.id.xml_interstitial_tv_close_cd);
        logoView = view.findViewById(R.id.xml_interstitial_iv_logo);
        audioSwitchContainer = view.findViewById(R.id.xml_interstitial_iv_audio_switch);
        sixElementContainer = view.findViewById(R.id.xml_interstitial_fl_six_element_container);
        shakeContainer = view.findViewById(R.id.xml_interstitial_fl_shake_container);
        appIconView = view.findViewById(R.id.xml_interstitial_iv_app_icon);
        appNameView = view.findViewById(R.id.xml_interstitial_tv_app_name);
        appIntroView = view.findViewById(R.id.xml_interstitial_tv_app_intro);
        progressBar = view.findViewById(R.id.progressBar1);
        downloadTextView = view.findViewById(R.id.downloadButtonText);
        if (material != null && appNameView != null) {
            appNameView.setText(truncate(material.getTitle(), 6));
        }
        if (progressBar != null && downloadClickListener != null) {
            progressBar.setOnClickListener(downloadClickListener);
        }
        return view;
    }

    /** Type "1" fills the screen; type "2" is a dialog of its content's size on a dimmed screen. */
    public void applyWindowStyle(Window window, Activity act, String type) {
        if (window == null || contentView == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        if ("1".equals(type)) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        window.setContentView(contentView);
        if (act != null) {
            widthStr = String.valueOf(act.getResources().getDisplayMetrics().widthPixels);
            heightStr = String.valueOf(act.getResources().getDisplayMetrics().heightPixels);
        }
    }

    /** Records a video tracking event of the ad (the SDK's tracking server is not reached from here). */
    public void trackVideoEvent(String event, String value, SAAllianceAdData data) {
        Log.d(AppConfig2.TAG, "interstitial video event " + event + " " + value + " placement " + placementId
                + (data == null ? " (no ad data)" : ""));
    }

    /** Stops waiting for the ad: no more ready checks. */
    public void stopLoading() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** The show attempt is over (shown or failed): no more ready checks. */
    public void onShowFinished() {
        stopLoading();
    }

    /** The ad is on screen: its video starts and the listeners hear of it. */
    public void onShown() {
        showTime = System.currentTimeMillis();
        SAInterstitialAdInteractionListener listener = interactionListener();
        if (listener != null) {
            listener.onAdShow();
        }
        SAInterstitialAdVideoListener video = videoListener();
        if (isVideo && videoPlayer != null && video != null) {
            video.onVideoStartPlay();
        }
    }

    /** The dialog was closed: the ad is over. */
    public void onClosed() {
        SAInterstitialAdInteractionListener listener = interactionListener();
        release();
        if (listener != null) {
            listener.onAdDismiss();
        }
    }

    /** Whether a click or shake from the given source can still act: the ad is showing. */
    public boolean canInteract(String source) {
        boolean showing = !released && dialog != null && dialog.isShowing();
        Log.d(AppConfig2.TAG, "interstitial " + source + (showing ? " taken" : " ignored"));
        return showing;
    }

    /** A click of the ad: the listener hears of it and the ad's link (app or page) is opened. */
    public void onInteract() {
        SAInterstitialAdInteractionListener listener = interactionListener();
        if (listener != null) {
            listener.onAdClick();
        }
        Activity act = activityRef == null ? null : activityRef.get();
        startDownload(act != null ? act : activity, material, adData, mainHandler, downloadTarget);
    }

    /** Ends the ad: stops waiting, shake detection and video, and closes the dialog. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        stopLoading();
        if (shakeDecorator != null) {
            SensorManager sensors = shakeDecorator.sensorManager;
            if (sensors != null && shakeDecorator.detector != null) {
                sensors.unregisterListener(shakeDecorator.detector);
            }
            if (shakeDecorator.handler != null) {
                shakeDecorator.handler.removeCallbacksAndMessages(null);
            }
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void clearViews() {
        if (contentView != null && attachListener != null) {
            contentView.removeOnAttachStateChangeListener(attachListener);
        }
        contentView = null;
        dialog = null;
        gifView = null;
        videoContainer = null;
        closeCountdownView = null;
        logoView = null;
        audioSwitchContainer = null;
        sixElementContainer = null;
        shakeContainer = null;
        appIconView = null;
        appNameView = null;
        appIntroView = null;
        progressBar = null;
        downloadTextView = null;
        videoPlayer = null;
        shakeDecorator = null;
        gifBitmap = null;
    }

    public void clearListeners() {
        downloadClickListener = null;
        attachListener = null;
        touchForwarder = null;
        continueClickListener = null;
        closeClickListener = null;
        gestureDetector = null;
        downloadTarget = null;
        interstitialAd = null;
    }

    /** Puts the app icon, once loaded, on the icon view; a failed load leaves the default icon. */
    public static final class ImageLoadCallback implements ImageLoader.Listener {
        public final InterstitialAdCore core;

        public ImageLoadCallback(InterstitialAdCore core) {
            this.core = core;
        }

        @Override
        public void onLoaded(Bitmap bitmap) {
            if (core.appIconView != null) {
                core.appIconView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onFailed(String message) {
            if (core.appIconView != null) {
                core.appIconView.setImageResource(core.platformType == 1
                        ? R.drawable.nmadssp_app_icon_default : R.drawable.nmadssp_h5_icon_default);
            }
        }
    }

    /** The video pauses while the app's details are open and goes on when they close. */
    public static final class VideoPlayCallback implements VideoPlayerConfig.Callback {
        public final InterstitialAdCore core;

        public VideoPlayCallback(InterstitialAdCore core) {
            this.core = core;
        }

        @Override
        public void onDetailShown() {
            if (core.videoPlayer != null) {
                core.videoPlayer.pause();
                SAInterstitialAdVideoListener video = core.videoListener();
                if (video != null) {
                    video.onVideoPause();
                }
            }
        }

        @Override
        public void onDetailClosed() {
            if (core.videoPlayer != null) {
                core.videoPlayer.resume();
            }
        }
    }

    /** The sound switch of the video: a tap turns the sound on or off. */
    public static final class ElementClickCallback implements View.OnClickListener {
        public final InterstitialAdCore core;

        public ElementClickCallback(InterstitialAdCore core) {
            this.core = core;
        }

        @Override
        public void onClick(View view) {
            if (core.videoPlayer != null) {
                core.videoPlayer.setMuted(!core.videoPlayer.muted);
            }
        }
    }

    /** The dialog the ad shows in; closing it, by any way, ends the ad. */
    public static final class InterstitialDialog extends Dialog {
        public final InterstitialAdCore core;

        public InterstitialDialog(InterstitialAdCore core, Context context) {
            super(context);
            this.core = core;
            setOnDismissListener(d -> core.onClosed());
        }
    }

    /** The ad counts as shown when its view is attached to the dialog's window. */
    public static final class AttachStateListener implements View.OnAttachStateChangeListener {
        public final InterstitialAdCore core;

        public AttachStateListener(InterstitialAdCore core) {
            this.core = core;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            core.onShown();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
