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
     * The t() check makes sure g() runs only when t() returns false.
     */
    override fun onFinish() {
        if (!dialog.t()) {
            dialog.g()
        }
    }
}
