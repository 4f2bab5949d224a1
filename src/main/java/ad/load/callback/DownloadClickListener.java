/*
 * Confirm button handler for the download dialog. It carries the activity, material, ad data,
 * handler and download callback captured when the dialog was built, and hands them all to the
 * owner's startDownload. The owner's dialog-showing flag is cleared only after that call returns.
 */
package ad.load.callback;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import ad.download.Downloader;

public final class DownloadClickListener implements View.OnClickListener {
    public final AdLoadController owner;
    public final Activity activity;
    public final Material material;
    public final SAAllianceAdData adData;
    public final Handler handler;
    public final Downloader.Callback listener;
    public DownloadClickListener(AdLoadController owner, Activity activity, Material material, SAAllianceAdData adData, Handler handler, Downloader.Callback listener) {
        this.owner = owner;
        this.activity = activity;
        this.material = material;
        this.adData = adData;
        this.handler = handler;
        this.listener = listener;
    }
    @Override
    public final void onClick(View view) {
        AdLoadController owner = this.owner;
        Activity activity = this.activity;
        Material material = this.material;
        SAAllianceAdData adData = this.adData;
        Handler handler = this.handler;
        Downloader.Callback listener = this.listener;
        owner.startDownload(activity, material, adData, handler, listener);
        // Unlike the cancel path, which clears the flag before acting, this path clears it after
        // the download has been started.
        owner.downloadDialogShowing = false;
    }
}
