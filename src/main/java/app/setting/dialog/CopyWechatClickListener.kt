/*
 * Handles a click on the copy button of a ContactUsDialog. It logs a stats event, writes a fixed
 * text to the system clipboard and records in dialog.isCopySuccess whether that worked. On success
 * the contact dialog is dismissed and a CopySuccessDialog opens with its own popup settings. On
 * failure a toast is shown and the contact dialog stays open.
 */
package app.setting.dialog

import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import app.logging.Logger2
import app.log.ToastUtils
import app.stats.StatsLogger
import com.cs.bd.jaltanor.func.setting.dialog.ContactUsDialog
import com.cs.bd.jaltanor.func.setting.dialog.CopySuccessDialog
import com.jaltanor.editor.R
import com.lxj.xpopup.core.PopupInfo

/**
 * 复制微信按钮点击
 *
 */
class CopyWechatClickListener(
    private val dialog: ContactUsDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatsLogger.log("contact_click", "2")
        try {
            // Any exception in this block, including a failed cast of the clipboard service, lands
            // in the catch and marks the copy as failed.
            val systemService = dialog.context.getSystemService("clipboard")
            (systemService as ClipboardManager).text = "example_contact_id"
            dialog.isCopySuccess = true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.error("ContactUsDialog") { "copyWechatId failed: ${e.message}" }
            dialog.isCopySuccess = false
        }
        // Reads the flag just set by one of the two branches above, so a value left over from an
        // earlier click cannot decide this branch.
        if (dialog.isCopySuccess) {
            dialog.dismiss()
            val context = dialog.context
            val successDialog = CopySuccessDialog(context)
            successDialog.messageRes = R.string.setting_contact_us_copy_wechat_id_success
            successDialog.context
            // 弹窗显示参数：半透明黑色背景
            val params = PopupInfo()
            params.isDismissOnTouchOutside = true
            params.shadowBgColor = Color.parseColor("#B3000000")
            params.isDismissOnBackPressed = true
            params.autoDismiss = true
            params.isDestroyOnDismiss = true
            successDialog.popupInfo = params
            successDialog.show()
        } else {
            ToastUtils.showResource(R.string.setting_contact_us_copy_wechat_id_failed)
        }
    }
}
