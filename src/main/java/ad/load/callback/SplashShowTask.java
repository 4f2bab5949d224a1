/*
 * Shows a download confirmation dialog over the given activity. If the dialog really appears, it
 * marks the owner as showing it and pauses the splash ad. The cancel button goes to a
 * CloseClickListener, and the confirm button goes to a DownloadClickListener that carries the
 * material, ad data, handler and download callback through to the owner's startDownload. A null
 * activity, a destroyed activity or a dialog that fails to show each ends the task with no change
 * to the owner.
 */
package ad.load.callback;

import android.app.Activity;
import android.os.Handler;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.impl.splash.NMSplashAdImpl;
import com.alliance.ssp.ad.impl.splash.NMSplashAdImpl.DownloadDialogCallback;

import app.alliance.dialog.DownloadDialog;
import ad.download.Downloader;
import marker.MarkerInterface;
import ad.shake.ShakeView;

import java.util.Objects;

public final class SplashShowTask implements Runnable {
    public final AdLoadController owner;
    public final Activity activity;
    public final Material material;
    public final SAAllianceAdData adData;
    public final Handler handler;
    public final Downloader.Callback listener;
    public final MarkerInterface splashImpl;
    public SplashShowTask(AdLoadController owner, Activity activity, Material material, SAAllianceAdData adData, Handler handler, Downloader.Callback listener, MarkerInterface splashImpl) {
        this.owner = owner;
        this.activity = activity;
        this.material = material;
        this.adData = adData;
        this.handler = handler;
        this.listener = listener;
        this.splashImpl = splashImpl;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        Activity activity = this.activity;
        Material material = this.material;
        SAAllianceAdData adData = this.adData;
        Handler handler = this.handler;
        Downloader.Callback listener = this.listener;
        MarkerInterface splashImpl = this.splashImpl;
        // A null owner fails fast here, before any dialog is built.
        Objects.requireNonNull(owner);
        if (activity == null) {
            return;
        }
        // The dialog is fully built before the destroyed check. If that check fails, it is simply
        // never shown.
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.fileName = material.getApkname();
        // Button labels are read from string resources through the dialog's own context, not the
        // activity's.
        int cancelTextId = R.string.nm_cancel;
        CloseClickListener closeListener = new CloseClickListener(owner);
        dialog.cancelText = dialog.getContext().getString(cancelTextId);
        dialog.cancelListener = closeListener;
        int downloadTextId = R.string.nm_download;
        DownloadClickListener downloadListener = new DownloadClickListener(owner, activity, material, adData, handler, listener);
        dialog.okText = dialog.getContext().getString(downloadTextId);
        dialog.okListener = downloadListener;
        if (activity.isDestroyed()) {
            return;
        }
        dialog.show();
        // Checking after show means the owner's flag turns true only when the dialog is actually
        // on screen.
        if (!dialog.isShowing()) {
            return;
        }
        owner.downloadDialogShowing = true;
        // Without a splash ad there is nothing to pause, but the owner's flag has already been
        // set.
        if (splashImpl == null) {
            return;
        }
        // Pause the splash ad while the download dialog is shown
        NMSplashAdImpl.DownloadDialogCallback callback = (NMSplashAdImpl.DownloadDialogCallback) splashImpl;
        NMSplashAdImpl splashAd = callback.splashAd;
        splashAd.downloadDialogShown = true;
        int playState = splashAd.playState;
        // Only play states 1 and 2 trigger pausePlayback; any other state is left as it is.
        if (playState == 1 || playState == 2) {
            splashAd.pausePlayback();
        }
        NMSplashAdImpl splashAdImpl = callback.splashAd;
        // paused is set whatever the play state was, and the shake view is stopped only if one
        // exists.
        splashAdImpl.paused = true;
        ShakeView shakeView = splashAdImpl.shakeView;
        if (shakeView != null) {
            shakeView.stop();
        }
    }
}
