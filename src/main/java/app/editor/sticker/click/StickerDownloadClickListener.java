/*
 * Handles a tap on a sticker cell: a sticker whose zip is already downloaded is applied, and one
 * that is not gets downloaded. With a completed path, the adapter's onSelected callback gets the
 * item's filter and the selection is cleared. Without one, the tap is ignored while the holder is
 * downloading, and a no-network dialog is shown when no network is found. Otherwise the url is
 * added to pending urls, the download is started with the holder's observer and the item is
 * selected. Unless an early return is taken, onItemClick then gets the position and the item.
 */
package app.editor.sticker.click;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog;
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerAdapter;
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerDownloadStartLog;
import com.cs.bd.jaltanor.networkmonitor.NetworkState;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.download.DownloadCenter;
import com.jaltanor.editor.R;

import app.stats.StatsLogger;
import app.logging.Logger2;

import app.device.DeviceIdReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final StickerAdapter.InnerAdapter.InnerViewHolder holder;
    public final StickerAdapter.InnerAdapter adapter;
    public final StickerAdapter stickerAdapter;

    public StickerDownloadClickListener(StickerAdapter.InnerAdapter.InnerViewHolder holder, StickerAdapter.InnerAdapter adapter, StickerAdapter stickerAdapter) {
        this.holder = holder;
        this.adapter = adapter;
        this.stickerAdapter = stickerAdapter;
    }

    @Override
    public final void onClick(View v) {
        StickerAdapter.ItemData item = holder.getItem();
        // A holder with no bound item ignores the tap entirely, including the onItemClick
        // callback.
        if (item != null) {
            DownloadCenter downloadCenter = DownloadCenter.INSTANCE;
            String localPath = downloadCenter.getCompletedPath(item.getZipUrl());
            // An empty path counts as not downloaded, the same as null.
            if (localPath == null || localPath.length() == 0) {
                // Not downloaded yet: start the download unless it is running or there is no network
                if (holder.isDownloading()) {
                    // Returning here also skips onItemClick, so repeated taps during a running
                    // download do nothing.
                    return;
                }
                Context context = adapter.getContext();
                NetworkState state;
                // Only WIFI and CELLULAR transports count as connected. A missing service, no
                // active network, missing capabilities, any other transport or an exception all
                // give NONE. For example, a device on Ethernet only yields NONE here and then
                // depends on the second check below.
                try {
                    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    ConnectivityManager manager;
                    if (systemService instanceof ConnectivityManager) {
                        manager = (ConnectivityManager) systemService;
                    } else {
                        manager = null;
                    }
                    Network network;
                    if (manager == null) {
                        network = null;
                    } else {
                        network = manager.getActiveNetwork();
                    }
                    if (network == null) {
                        state = NetworkState.NONE;
                    } else {
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                        state = networkCapabilities == null ? NetworkState.NONE
                                : networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NetworkState.WIFI
                                : networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NetworkState.CELLULAR
                                : NetworkState.NONE;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    state = NetworkState.NONE;
                }
                // The dialog needs both checks to fail: NONE from ConnectivityManager and the
                // UNKNOW net type from DeviceIdReader. A network that either source recognises
                // lets the download start.
                if (state == NetworkState.NONE
                        && Intrinsics.areEqual(DeviceIdReader.getNetType(adapter.getContext()), "UNKNOW")) {
                    CommonConfirmDialog.Companion.show(adapter.getContext(),
                            R.layout.dialog_no_network_tips,
                            adapter.getContext().getString(R.string.DC_MainEditor_no_network_and_check), null, null, null);
                    return;
                }
                stickerAdapter.getPendingUrls().add(item.getZipUrl());
                holder.bindItem(item);
                downloadCenter.startDownload(item.getZipUrl(), null, holder.getObserver());
                // The item is selected as soon as the download starts, not when it completes; the
                // completed-path branch below clears the selection instead.
                stickerAdapter.selectItem(item);
                Logger2.Companion.debug("DownloadTag", null, new StickerDownloadStartLog(item));
                // The event carries the resource id in the third argument and the category id in
                // the fifth, both as strings.
                StatsLogger.logOperation(Keys104.PicEditSticker.t000_stickers_download.name(), null,
                        String.valueOf(item.getResource().getId()), null, String.valueOf(item.getResource().getCategoryId()));
            } else {
                // Already downloaded: the filter goes to onSelected if a callback is set, and the
                // adapter selection is reset to null.
                Function1 onStickerSelected = stickerAdapter.getOnSelected();
                if (onStickerSelected != null) {
                    onStickerSelected.invoke(item.getFilter());
                }
                stickerAdapter.selectItem(null);
            }
            // This callback is reached both after a download starts and for an already downloaded
            // sticker, with the holder's current adapter position.
            Function2<Integer, StickerAdapter.ItemData, Unit> onItemClick = stickerAdapter.getOnItemClick();
            if (onItemClick != null) {
                onItemClick.invoke(holder.getAdapterPosition(), item);
            }
        }
    }
}
