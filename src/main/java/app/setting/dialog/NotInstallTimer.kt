package app.setting.dialog

import android.os.CountDownTimer
import com.cs.bd.jaltanor.func.setting.dialog.NotInstallDialog

/**
 * 计时结束时关闭弹窗
 *
 */
class NotInstallTimer(
    private val dialog: NotInstallDialog,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Ticks are ignored. Only millisInFuture decides when onFinish runs.
     */
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * The isDismiss() check makes sure dismiss() runs only when isDismiss() returns false.
     */
    override fun onFinish() {
        if (!dialog.isDismiss()) {
            dialog.dismiss()
        }
    }
}
