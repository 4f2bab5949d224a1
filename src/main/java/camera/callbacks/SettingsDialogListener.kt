/*
 * Handles the two buttons of the go-to-settings confirm dialog. Both log the go_setting_click
 * event, with "1" for confirm and "2" for cancel. Confirm also opens the auto-start settings
 * screen from the fragment.
 */
package camera.callbacks

import android.content.Context
import app.alliance.usage.CommonUtils
import app.stats.StatsLogger
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.camera.AbsCameraFragment
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * func 104 前往设置弹窗回调
 */
class SettingsDialogListener(
        val fragment: AbsCameraFragment,
        val context: Context
): CommonConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        StatsLogger.logOperation(Keys104.Picture.go_setting_click.name, "1", "2")
        // The flag is raised before the settings activity starts, so it is already set when the
        // fragment comes back into view.
        fragment.pendingResult = true
        fragment.startActivity(CommonUtils.getAutoStartIntent(context))
    }

    override fun onCancel() {
        StatsLogger.logOperation(Keys104.Picture.go_setting_click.name, "2", "2")
    }
}
