package ad.load.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alliance.ssp.ad.api.SAAllianceAdLoadListener;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import ad.download.Downloader;
import app.report.AdReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Base of the SDK's ad loaders: holds the request (activity, ids, params), the load listener and the
 * loaded ads, the touch points of the last click, and the download-dialog state. The notifier tasks of
 * this package post their results to the listener on the main thread.
 */
public class AdLoadController<L extends SAAllianceAdLoadListener> {
    public WeakReference<Activity> activityRef;
    public final String appId;
    public final String placementId;
    public final SAAllianceAdParams adParams;
    public final L adLoadListener;
    public final AdReporter reporter;
    public final String statType;
    public final String statFlag;
    /** Id of this load request, sent with the request to the ad server. */
    public final String adRequestInfo = UUID.randomUUID().toString();
    public final List<Object> loadedAds = new ArrayList<>();
    public final List<Object> nativeFeedAds = new ArrayList<>();
    public boolean downloadDialogShowing = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Touch points of the last click (integer strings) and the reference size they are measured in.
    public String downX = "";
    public String downY = "";
    public String upX = "";
    public String upY = "";
    public String downTime = "";
    public String diffDownX = "";
    public String diffDownY = "";
    public String diffUpX = "";
    public String diffUpY = "";
    public String refWidth = "0";
    public String refHeight = "0";

    public AdLoadController(WeakReference<Activity> activityRef, String appId, String placementId,
                            SAAllianceAdParams adParams, L listener, AdReporter reporter,
                            String statType, String statFlag) {
        this.activityRef = activityRef;
        this.appId = appId;
        this.placementId = placementId;
        this.adParams = adParams;
        this.adLoadListener = listener;
        this.reporter = reporter;
        this.statType = statType;
        this.statFlag = statFlag;
    }

    /** Reports a failed load: to the reporter, and to the listener on the main thread. */
    public void reportError(int code, String subCode, String message) {
        if (reporter != null) {
            reporter.reportLoadError(placementId, code, subCode, message);
        }
        if (adLoadListener != null) {
            mainHandler.post(new CodedErrorNotifier(this, code, message));
        }
    }

    /** Starts getting the ad's app: opens its link, and tells the callback which one. */
    public void startDownload(Activity activity, Material material, SAAllianceAdData adData, Handler handler,
                              Downloader.Callback callback) {
        String url = material == null ? null : material.getDeeplink();
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        if (callback != null) {
            handler.post(() -> callback.onDownloadStarted(url));
        }
    }

    /** Called when the user cancels the download dialog; loaders that paused for it resume here. */
    public void onDownloadCanceled() {
    }
}
