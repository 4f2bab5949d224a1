/*
 * Shows an interstitial on the handler's looper. While the core's ready flag is false, it polls
 * every 100 ms for up to 4000 ms and then reports a load timeout. Once the core is ready, it
 * builds or inflates the ad view and wires the shake, video or image content. It then creates,
 * styles and shows the dialog, attaches the touch, click and close listeners, and restores
 * download progress from the local download database. Nearly all state lives in fields of the
 * shared InterstitialAdCore, which the listener objects created here also receive. A ready pass,
 * including one that breaks out early, finishes with core.onShowFinished().
 */
package ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.Shake;

import ad.download.DownloadDbHelper;
import ad.download.DownloadRecord;
import ad.download.FileUtil;
import ad.loader.ImageLoader;
import app.report.ErrorReporter;
import ad.shake.ShakeDecorator;
import ad.shake.VideoPlayerConfig;
import app.alliance.usage.ActivityTracker;
import app.alliance.usage.AppConfig2;
import app.alliance.usage.ContextCheckUtil;
import app.alliance.usage.TouchTracker;
import app.common.TextFormatUtils;
import app.ui.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * handleMessage ignores the message contents, so any message runs one step: another poll, or a
 * full show attempt.
 */
public final class InterstitialShowHandler extends Handler {
    /**
     * Core whose fields this handler reads and fills in while showing; the listener objects
     * created below are given the same instance.
     */
    public final InterstitialAdCore impl;

    public InterstitialShowHandler(InterstitialAdCore core, Looper looper) {
        super(looper);
        this.impl = core;
    }

    /**
     * A core that is not ready reschedules itself through core.handler. A ready core goes through
     * the single show pass below.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        super.handleMessage(msg);
        InterstitialAdCore core = this.impl;
        // When ready is false, the else branch at the end handles waiting and timeout; when true,
        // the ad is built and shown now.
        if (core.ready) {
            final Activity act = core.activity;
            String logTag = AppConfig2.TAG;
            // single-pass block: break skips straight to onShowFinished()
            do {
                // Both adData and the activity are required. If either is missing, the pass ends
                // with a show failure that carries the 'activity is null' text in both cases.
                if (core.adData == null || act == null) {
                    core.reportError("Show failure", "2", "activity is null");
                    break;
                }
                // Only a weak reference to the activity is stored on the core. The context
                // resolved from it decides below which view path and which window sizing are used.
                core.activityRef = new WeakReference<>(act);
                Context ctx = ActivityTracker.resolveContext(core.activityRef);
                // saActivityFlag is used twice. For display type "2" it chooses between
                // createView() and the inflated dialog layout, and later between applyWindowStyle
                // and the 85% window sizing.
                boolean saActivityFlag = ContextCheckUtil.isContextValid(ctx);
                // Created before any view is built so that the progress bar click wiring further
                // down can attach it.
                core.downloadClickListener = new DownloadClickListener(core);
                // Display type "1" always uses createView(), and type "2" depends on the context
                // check. Any other value leaves contentView unchanged, and if contentView is null
                // the show fails below.
                if (core.displayType.equals("1")) {
                    View view = core.createView();
                    core.contentView = view;
                } else if (core.displayType.equals("2")) {
                    View view = null;
                    if (saActivityFlag) {
                        view = core.createView();
                    } else {
                        // The dialog layout is inflated from a second context resolution. If that
                        // yields null, view stays null and the pass fails with 'view is null'.
                        Context dialogContext = ActivityTracker.resolveContext(core.activityRef);
                        if (dialogContext != null) {
                            LayoutInflater inflater = LayoutInflater.from(dialogContext);
                            View dlg2View = inflater.inflate(R.layout.layout_nmssp_ad_interstitial_dialog, null, false);
                            if (dlg2View != null) {
                                // inflatedDialog later selects the shorter install label when a
                                // finished download is found.
                                core.inflatedDialog = true;
                                core.gifView = (ImageView) dlg2View.findViewById(R.id.xml_interstitial_iv_gif_content);
                                core.videoContainer = (FrameLayout) dlg2View.findViewById(R.id.xml_interstitial_video_content);
                                ImageView videoEndView = (ImageView) dlg2View.findViewById(R.id.xml_interstitial_iv_video_end);
                                core.closeCountdownView = (TextView) dlg2View.findViewById(R.id.xml_interstitial_tv_close_cd);
                                core.logoView = (ImageView) dlg2View.findViewById(R.id.xml_interstitial_iv_logo);
                                core.audioSwitchContainer = (FrameLayout) dlg2View.findViewById(R.id.xml_interstitial_iv_audio_switch);
                                core.sixElementContainer = (FrameLayout) dlg2View.findViewById(R.id.xml_interstitial_fl_six_element_container);
                                core.shakeContainer = (FrameLayout) dlg2View.findViewById(R.id.xml_interstitial_fl_shake_container);
                                // The shake widget is configured only when the ad's interaction
                                // carries a Shake; otherwise its container is hidden.
                                if (core.adData.getInteraction() != null && core.adData.getInteraction().getShake() != null) {
                                    if (core.adData != null && core.adData.getInteraction() != null && core.adData.getInteraction().getShake() != null) {
                                        try {
                                            FinishRunnable finishRunnable = new FinishRunnable(core);
                                            // The decorator gets style 3, the shake container, the
                                            // dialog context, an AdHolderListener controller and a
                                            // listener that wraps FinishRunnable. It is then set
                                            // up and stored on the core together with the shake's
                                            // reset sensitivity.
                                            ShakeDecorator shakeDecorator = new ShakeDecorator((byte) 0);
                                            {
                                                shakeDecorator.container = core.shakeContainer;
                                                shakeDecorator.style = 3;
                                            }

                                            Shake shake = core.adData.getInteraction().getShake();
                                            {
                                                shakeDecorator.context = dialogContext;
                                                shakeDecorator.shake = shake;
                                                shakeDecorator.controller = new AdHolderListener(core);
                                                shakeDecorator.listener = new RunnableWrapper(core, finishRunnable);
                                            }

                                            ShakeDecorator.setUp(shakeDecorator);
                                            core.shakeDecorator = shakeDecorator;
                                            core.shakeSensitivity = core.adData.getInteraction().getShake().getResetSensitivity();
                                        } catch (Exception e) {
                                            e.getMessage();
                                            String tag = AppConfig2.TAG;
                                            ErrorReporter reporter = new ErrorReporter();
                                            String prefix = "NMInterstitialAdImpl 010: ";
                                            StringBuilder prefixHolder = new StringBuilder(prefix);
                                            TextFormatUtils.reportMessage(e, prefixHolder, reporter, "004", e);
                                        }
                                    }
                                } else {
                                    core.shakeContainer.setVisibility(View.GONE);
                                }
                                FrameLayout appInfoLayout = (FrameLayout) dlg2View.findViewById(R.id.xml_interstitial_fl_app_info);
                                core.appIconView = (ImageView) dlg2View.findViewById(R.id.xml_interstitial_iv_app_icon);
                                core.appNameView = (TextView) dlg2View.findViewById(R.id.xml_interstitial_tv_app_name);
                                core.appIntroView = (TextView) dlg2View.findViewById(R.id.xml_interstitial_tv_app_intro);
                                Material material = core.material;
                                // App info is filled only when material exists. The title goes
                                // through truncate with limit 6 and the description with limit 10.
                                // The fallback name text and default icon depend on whether
                                // platformType is 1.
                                if (material != null) {
                                    if (material.getTitle() == null || core.material.getTitle().isEmpty()
                                            || core.appNameView == null) {
                                        if (core.platformType != 1) {
                                            core.appNameView.setText("查看网页");
                                        } else {
                                            core.appNameView.setText("Android 应用");
                                        }
                                    } else {
                                        String truncated = InterstitialAdCore.truncate(core.material.getTitle(), 6);
                                        core.appNameView.setText(truncated);
                                    }
                                    if (core.material.getDesc() != null && !core.material.getDesc().isEmpty()) {
                                        TextView appIntroView = core.appIntroView;
                                        if (appIntroView != null) {
                                            String truncatedDesc = InterstitialAdCore.truncate(core.material.getDesc(), 10);
                                            appIntroView.setText(truncatedDesc);
                                        }
                                    }
                                    if (core.material.getIconurl() == null || core.material.getIconurl().isEmpty()
                                            || core.appIconView == null) {
                                        if (core.platformType != 1) {
                                            core.appIconView.setImageResource(R.drawable.nmadssp_h5_icon_default);
                                        } else {
                                            core.appIconView.setImageResource(R.drawable.nmadssp_app_icon_default);
                                        }
                                    } else {
                                        String iconUrl = core.material.getIconurl();
                                        // The icon loads asynchronously, and ImageLoadCallback
                                        // receives the result for this core.
                                        ImageLoader.getInstance().load(iconUrl, new InterstitialAdCore.ImageLoadCallback(core));
                                    }
                                }
                                core.progressBar = (ProgressBar) dlg2View.findViewById(R.id.progressBar1);
                                core.downloadTextView = (TextView) dlg2View.findViewById(R.id.downloadButtonText);
                                // Progress starts at 0; a completed download record found near the
                                // end of this pass raises it to 100.
                                core.progressBar.setProgress(0);
                                core.progressBar.setOnClickListener(core.downloadClickListener);
                                // Platform types other than 1 get a view label in place of the
                                // layout's default button text.
                                if (core.platformType != 1) {
                                    core.downloadTextView.setText("查看");
                                }
                                view = dlg2View;
                            }
                        }
                    }
                    core.contentView = view;
                }
                if (core.contentView == null) {
                    core.reportError("Show failure", "2", "view is null");
                    break;
                }
                // Platform type 1 builds a panel through VideoPlayerConfig in sixElementContainer,
                // passing landscape orientation (Configuration value 2) as a flag. If reading the
                // orientation throws, the flag falls back to false. Any other failure is reported
                // with prefix 006 and does not stop the show. Other platform types hide that
                // container.
                if (core.platformType == 1) {
                    try {
                        VideoPlayerConfig.VideoPlayerBuilder builder = VideoPlayerConfig.builder();
                        FrameLayout sixElement = core.sixElementContainer;
                        {
                            boolean configFlag;
                            try {
                                if (act.getResources().getConfiguration().orientation == 2) {
                                    configFlag = true;
                                } else {
                                    configFlag = false;
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                                configFlag = false;
                            }
                            builder.configure(sixElement, 1, configFlag, 31);
                        }
                        Material mat = core.material;
                        // Activity, material and a VideoPlayCallback for this core are set on the
                        // builder's config before build() is called.
                        VideoPlayerConfig cfg = builder.config;
                        {
                            cfg.activity = act;
                            cfg.material = mat;
                            InterstitialAdCore.VideoPlayCallback cb = new InterstitialAdCore.VideoPlayCallback(core);
                            cfg.callback = cb;
                        }
                        builder.build();
                    } catch (Exception e4) {
                        e4.getMessage();
                        String prefix2 = "NMInterstitialAdImpl 006: ";
                        ErrorReporter reporter2 = new ErrorReporter();
                        StringBuilder prefixHolder2 = new StringBuilder(prefix2);
                        TextFormatUtils.reportMessage(e4, prefixHolder2, reporter2, "004", e4);
                    }
                } else {
                    FrameLayout sixElement = core.sixElementContainer;
                    if (sixElement != null) {
                        sixElement.setVisibility(View.GONE);
                    }
                }

                // Video ads hide the image view. Only when a player exists do they mount its
                // audio-switch view and container and record position and showTime, so without a
                // player posX, posY and showTime keep their earlier values.
                if (core.isVideo) {
                    ImageView imageView = core.gifView;
                    if (imageView != null) {
                        core.gifView.setVisibility(View.GONE);
                    }
                    Object vp = core.videoPlayer;
                    if (vp != null) {
                        try {
                            FrameLayout audioSwitchContainer = core.audioSwitchContainer;
                            if (audioSwitchContainer != null) {
                                audioSwitchContainer.removeAllViews();
                                FrameLayout audioSwitchContainer2 = core.audioSwitchContainer;
                                InterstitialAdCore.ElementClickCallback elementClickCallback = new InterstitialAdCore.ElementClickCallback(core);
                                View view3 = core.videoPlayer.getView(elementClickCallback);
                                audioSwitchContainer2.addView(view3);
                            }
                            FrameLayout container2 = core.videoContainer;
                            if (container2 != null) {
                                FrameLayout fl2 = core.videoPlayer.containerView;
                                if (fl2 != null) {
                                    container2.addView(fl2);
                                }
                            }
                        } catch (Exception e8) {
                            e8.getMessage();
                            String prefix8 = "NMInterstitialAdImpl 005: ";
                            ErrorReporter reporter8 = new ErrorReporter();
                            StringBuilder prefixHolder8 = new StringBuilder(prefix8);
                            TextFormatUtils.reportMessage(e8, prefixHolder8, reporter8, "004", e8);
                        }
                        // getLocationInWindow fills [x, y]. For example, a view at 40,120 stores
                        // posX "40" and posY "120" as strings.
                        int[] location = new int[2];
                        core.contentView.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];
                        String xs = String.valueOf(x);
                        core.posX = xs;
                        String ys = String.valueOf(y);
                        core.posY = ys;
                        core.showTime = System.currentTimeMillis();
                    }
                } else if (core.gifView != null) {
                    core.videoContainer.setVisibility(View.GONE);
                    core.audioSwitchContainer.setVisibility(View.GONE);
                    core.gifView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    core.gifView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String gifMarker = core.gifUrl;
                    if (gifMarker.length() > 0) {
                        WeakReference<Activity> actRef = core.activityRef;
                        ImageView gifView2 = core.gifView;
                        String gUrl = core.gifUrl;
                        ViewUtils.loadImage(actRef, gifView2, gUrl, 0.7F);
                    } else {
                        try {
                            ImageView mainImageView = core.gifView;
                            Bitmap targetBitmap = core.gifBitmap;
                            mainImageView.setImageBitmap(targetBitmap);
                        } catch (Exception e12) {
                            ErrorReporter reporter12 = new ErrorReporter();
                            StringBuilder prefixHolder12 = new StringBuilder("NMInterstitialAdImpl 004: ");
                            TextFormatUtils.reportMessage(e12, prefixHolder12, reporter12, "004", e12);
                        }
                    }
                    int[] location2 = new int[2];
                    core.contentView.getLocationInWindow(location2);
                    int ix = location2[0];
                    int iy = location2[1];
                    String sx = String.valueOf(ix);
                    core.posX = sx;
                    String sy = String.valueOf(iy);
                    core.posY = sy;
                    core.showTime = System.currentTimeMillis();
                }
                // The dialog is built on the activity itself. Feature 1 is
                // Window.FEATURE_NO_TITLE, and touches outside the dialog do not cancel it.
                Dialog wrapped = new InterstitialAdCore.InterstitialDialog(core, act);
                wrapped.requestWindowFeature(1);
                wrapped.setCanceledOnTouchOutside(false);
                core.dialog = wrapped;
                Window win = wrapped.getWindow();
                // Display type "1", and type "2" without a valid context, use applyWindowStyle.
                // Type "2" with a valid context sizes the window itself and sets the content view
                // directly.
                boolean dtType1 = core.displayType.equals("1");
                if (dtType1) {
                    core.applyWindowStyle(win, act, core.displayType);
                } else {
                    boolean dt2 = core.displayType.equals("2");
                    if (dt2) {
                        if (!saActivityFlag) {
                            core.applyWindowStyle(win, act, core.displayType);
                        } else {
                            boolean vis = core.displayType.equals("2") && saActivityFlag;
                            if (vis) {
                                // The window takes 85% of each screen dimension, truncated by the
                                // int cast. For example, a 1080x2340 display gives 918x1989, and
                                // formatSize of each value is stored in widthStr and heightStr.
                                DisplayMetrics dm = act.getResources().getDisplayMetrics();
                                int dw = dm.widthPixels;
                                float dwf = (float) dw;
                                dwf = dwf * 0.85f;
                                dw = (int) dwf;
                                int dh = dm.heightPixels;
                                float dhf = (float) dh;
                                dhf *= 0.85f;
                                dh = (int) dhf;
                                View decor = win.getDecorView();
                                decor.setPadding(0, 0, 0, 0);
                                // -16777216 is 0xFF000000, opaque black, used as the window
                                // background.
                                ColorDrawable cd = new ColorDrawable(-16777216);
                                win.setBackgroundDrawable(cd);
                                win.setLayout(dw, dh);
                                String wStr = "" + ViewUtils.formatSize(dw);
                                core.widthStr = wStr;
                                String hStr = "" + ViewUtils.formatSize(dh);
                                core.heightStr = hStr;
                                win.setContentView(core.contentView);
                            }
                        }
                    }
                }

                // The activity is checked again just before show(), since it may have finished or
                // been destroyed after this message was scheduled. Either case ends the pass with
                // a show failure. An exception from show() is reported with prefix 003, and
                // listener wiring still continues.
                try {
                    if (act.isFinishing()) {
                        core.reportError("Show failure", "2", "activity is null");
                        break;
                    }
                    if (act.isDestroyed()) {
                        core.reportError("Show failure", "2", "activity is null");
                        break;
                    }
                    core.dialog.show();
                } catch (Exception ex) {
                    ErrorReporter err = new ErrorReporter();
                    StringBuilder b1 = new StringBuilder("NMInterstitialAdImpl 003: ");
                    TextFormatUtils.reportMessage(ex, b1, err, "004", ex);
                }
                View lastCtx = core.contentView;
                // The attach-state listener is both stored on the core and registered on the
                // content view.
                View.OnAttachStateChangeListener att = new InterstitialAdCore.AttachStateListener(core);
                core.attachListener = att;
                lastCtx.addOnAttachStateChangeListener(att);
                // The gesture detector is created once per core and reused on later passes.
                boolean nullG = core.gestureDetector == null;
                if (nullG) {
                    TouchTracker tt = new TouchTracker(core);
                    GestureDetector gd = new GestureDetector(tt);
                    core.gestureDetector = gd;
                }
                // Touches go to express_show_view when the content has one, and otherwise to the
                // whole content view. A continue-click listener is added there only when clickMode
                // is 0.
                TouchForwarder fwd = new TouchForwarder(core);
                core.touchForwarder = fwd;
                View sdiv = lastCtx.findViewById(R.id.express_show_view);
                if (sdiv != null) {
                    sdiv.setOnTouchListener(core.touchForwarder);
                    int cm = core.clickMode;
                    if (cm == 0) {
                        core.continueClickListener = new ContinueClickListener(core);
                        sdiv.setOnClickListener(core.continueClickListener);
                    }
                } else {
                    lastCtx.setOnTouchListener(core.touchForwarder);
                    int cm2 = core.clickMode;
                    if (cm2 == 0) {
                        core.continueClickListener = new ContinueClickListener(core);
                        lastCtx.setOnClickListener(core.continueClickListener);
                    }
                }

                // Close handling is wired only when the layout provided a close-countdown view.
                TextView closeBtn = core.closeCountdownView;
                if (closeBtn != null) {
                    CloseClickListener closer = new CloseClickListener(core);
                    core.closeClickListener = closer;
                    closeBtn.setOnClickListener(closer);
                }

                // Download state is restored only for materials with a deeplink. With platform
                // type 1, a downloadTarget and a non-empty link, the file name is the text after
                // the last '/'. For example, a link ending in /files/app.apk gives apkName
                // "app.apk".
                if (core.material != null && core.material.getDeeplink() != null) {
                    String dl = core.material.getDeeplink();
                    boolean useDownloader = (core.platformType == 1) && (core.downloadTarget != null);
                    if (useDownloader && ctx != null && dl != null && dl.length() > 0) {
                        File extDir = ctx.getExternalCacheDir();
                        String downloadRoot = extDir + "/nmssp_download/";
                        String urlForName = core.material.getDeeplink();
                        int slash = urlForName.lastIndexOf('/');
                        String fileName = urlForName.substring(slash + 1, urlForName.length());
                        core.apkName = fileName;
                        // The database helper is closed in finally, whether the lookup succeeds or
                        // throws; lookup failures are reported with prefix 008.
                        SQLiteOpenHelper helper = new DownloadDbHelper(ctx);
                        try {
                            SQLiteDatabase rw = helper.getWritableDatabase();
                            DownloadRecord record = DownloadDbHelper.queryRecord(rw, urlForName);
                            // A record with downloaded bytes is checked against its file in
                            // externalCacheDir/nmssp_download/. A zero file size resets
                            // downloadedSize to 0 in the database. When downloadedSize equals
                            // totalSize, downloadState becomes 2, the bar is set to 100 and an
                            // install label appears. A partial download changes nothing here.
                            if (record.downloadedSize > 0) {
                                File apkFile = new File(downloadRoot, record.fileName);
                                try {
                                    long fs = FileUtil.fileSize(apkFile);
                                    boolean matchZero = fs == 0L;
                                    if (matchZero) {
                                        record.downloadedSize = 0;
                                        DownloadDbHelper.updateRecord(rw, record);
                                    } else {
                                        int size = record.downloadedSize;
                                        int total = record.totalSize;
                                        if (size == total) {
                                            core.downloadState = 2;
                                            core.progressBar.setProgress(100);
                                            if (core.inflatedDialog) {
                                                core.downloadTextView.setText("安装");
                                            } else {
                                                core.downloadTextView.setText("点击安装");
                                            }
                                        }
                                    }
                                } catch (Exception e7) {
                                    ErrorReporter errorReporter = new ErrorReporter();
                                    String message = "NMInterstitialAdImpl 007: " + e7.getMessage();
                                    errorReporter.report("004", message, e7);
                                }
                            }
                        } catch (Exception e9) {
                            ErrorReporter reporter9 = new ErrorReporter();
                            StringBuilder b9 = new StringBuilder("NMInterstitialAdImpl 008: ");
                            TextFormatUtils.reportMessage(e9, b9, reporter9, "004", e9);
                        } finally {
                            helper.close();
                        }
                    } else if (core.platformType != 1 && core.displayType.equals("1")) {
                        ProgressBar pb = core.progressBar;
                        if (pb != null) {
                            pb.setVisibility(View.GONE);
                        }
                        TextView dtv = core.downloadTextView;
                        if (dtv != null) {
                            dtv.setVisibility(View.GONE);
                        }
                    }

                    // type2 is false only for a platform type other than 1, shown as display type
                    // "2" with a valid context; that case gets the details label.
                    boolean type2 = core.platformType == 1 || !core.displayType.equals("2") || !ContextCheckUtil.isContextValid(ctx);
                    if (type2 == false) {
                        TextView dtv2 = core.downloadTextView;
                        if (dtv2 != null) {
                            dtv2.setText("查看详情");
                        }
                    }
                }
                break;
            } while (true);
        } else {
            // When the core is not ready, each call adds 100 to elapsedMs and re-posts message 0
            // after 100 ms. Starting from 0, the calls that reach 100 through 3900 re-post, and
            // the one that reaches 4000 abandons loading.
            if ((core.elapsedMs += 100) >= 4000) {
                if (core.isVideo) {
                    // Before giving up, video ads record a video event with empty strings. Loading
                    // then stops and a timeout error with code 1 is reported, and this path
                    // returns without reaching onShowFinished().
                    core.trackVideoEvent("", "", core.adData);
                }
                this.impl.stopLoading();
                String code = "1";
                String msg2 = "素材加载超时";
                String detail = "加载超时导致素材不可用";
                this.impl.reportError(msg2, code, detail);
                return;
            }
            core.handler.sendEmptyMessageDelayed(0, 100L);
            return;
        }
        // Reached after every ready pass, whether it completed or broke out early.
        this.impl.onShowFinished();
    }
}
