/*
 * Opens the album for the chosen template when clicked, and does nothing while funcInfoList is
 * empty. If no item past index 0 is fully visible, the first adapter item becomes the current
 * resource. The choice is then logged with its id, or "0" when none is set. After that the
 * adapter's players are released and the album starts with a CardItemInfo and the function list.
 */
package app.dorberen.listener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.launch.AlbumLauncher
import app.jaltanor.core.business.config.AppSettings
import app.stats.StatsLogger
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityPreDorbeRenBinding
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * 跳转选择照片点击监听
 */
class PreDorbeRenClickListener2(
    private val activity: PreDorbeRenActivity,
    private val binding: ActivityPreDorbeRenBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.funcInfoList.isEmpty()) {
            return
        }
        // The call returns -1 when no item is fully visible, so both -1 and 0 pick item 0.
        if ((binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() <= 0) {
            activity.currentFuncResource = activity.adapter.items[0]
        }
        "[选择模版] "+activity.currentFuncResource
        StatsLogger.logOperation(
            Keys104.PicEditDorbeRen.pic_sing_click.name, activity.currentFuncResource?.id?.toString() ?: "0",
            position = "1"
        )
        // Players are released before the album screen takes over.
        activity.adapter.releasePlayers()
        // With no current resource, defaultResourceId falls back to 0L.
        AlbumLauncher.startAlbumForCard(
            activity, CardItemInfo(
                topModuleId = AppSettings.FACE_FAKE,
                defaultCategoryId = AppSettings.defaultStartId,
                defaultResourceId = activity.currentFuncResource?.id ?: 0L
            ), activity.funcInfoList
        )
    }
}
