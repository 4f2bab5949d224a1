/*
 * Handles a tap on a hairstyle row. If the item's zip has no completed download, it checks for a
 * network; if one is found, it starts the download with the holder's observer and logs a
 * statistic. If the zip is already downloaded, it selects the item. Whenever an item is bound and
 * the click is not dropped, the adapter's onItemAction callback then gets the position and the
 * item. The list scrolls to the tapped row at the end.
 */
package app.editor.hair.listener

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import app.logging.Logger2
import app.stats.StatsLogger
import app.device.DeviceIdReader
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.hair.HairAdapter
import com.cs.bd.jaltanor.networkmonitor.NetworkState
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.jaltanor.editor.R

class HairHolderClickListener(
    private val holder: HairAdapter.FilterHolder,
    private val adapter: HairAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        val bean = holder.boundItem
        if (bean != null) {
            val path = DownloadCenter.getCompletedPath(bean.zipUrl)
            // A null or empty path means the zip is not downloaded yet; a second tap while this
            // holder is downloading returns at once, with no callback and no scroll.
            if (path.isNullOrEmpty()) {
                if (holder.downloading) {
                    return
                }
                // checkNetwork
                val context: Context = adapter.context
                // No active network, no capabilities, a transport other than Wi-Fi or cellular, or
                // any exception from the lookup all count as NONE.
                @SuppressLint("MissingPermission") val networkState: NetworkState = try {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val network: Network? = manager?.activeNetwork
                    if (network == null) {
                        NetworkState.NONE
                    } else {
                        val capabilities: NetworkCapabilities? = manager?.getNetworkCapabilities(network)
                        when {
                            capabilities == null -> NetworkState.NONE
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                            else -> NetworkState.NONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    NetworkState.NONE
                }
                val str: String = context.getString(R.string.DC_MainEditor_no_network_and_check)
                // The dialog shows, and the tap ends, only when both checks find no network; if
                // DeviceIdReader reports any other type, the download still starts.
                if (networkState == NetworkState.NONE && DeviceIdReader.getNetType(context) == "UNKNOW") {
                    CommonConfirmDialog.show(context, R.layout.dialog_no_network_tips, str)
                    return
                }

                // The URL is recorded as downloading and the holder updated before the download
                // starts; the adapter is told about the item right after.
                adapter.downloadingUrls.add(bean.zipUrl)
                holder.updateDownloadTask(bean)

                DownloadCenter.startDownload(bean.zipUrl, observer = holder.observer)
                adapter.updateDownloading(bean)
                Logger2.debug("DownloadTag") { "start download: ${bean.zipUrl}" }

                // statistics
                StatsLogger.logOperation(
                    Keys104.PicEditHairstyle.t000_hairstyle_download.name,
                    extraOne = bean.resource.tabId.toString(),
                    position = bean.resource.id.toString()
                )
            } else {
                // The zip is already on disk: updateDownloading gets null and this item becomes
                // the selected one.
                adapter.updateDownloading(null)
                adapter.setSelectedItem(bean)
            }
            val onAction = adapter.onItemAction
            onAction?.invoke(holder.adapterPosition, bean)
        }

        (adapter.recyclerView.layoutManager as SmartLayoutManager).fastScroll = false
        // This also runs when no item is bound to the holder.
        adapter.recyclerView.smoothScrollToPosition(holder.adapterPosition)
    }
}
