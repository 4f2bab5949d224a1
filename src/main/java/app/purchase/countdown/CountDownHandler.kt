/*
 * Drives a PageCountDownTimer from a Looper. Each handled message computes the time left until
 * timer.targetTime and reports it through onTick, then posts the next message. Once the time runs
 * out, onFinish fires once.
 */
package app.purchase.countdown

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.cs.bd.jaltanor.func.purchase.ui.utils.PageCountDownTimer
import kotlin.math.max

/**
 * 倒计时Hanlder回调
 *
 */
class CountDownHandler(
    private val timer: PageCountDownTimer,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        synchronized<Unit>(timer) {
            // Returns without posting another message, so ticking stops here while the timer is
            // paused.
            if (timer.isPaused) {
                return
            }
            val dt = timer.targetTime - SystemClock.elapsedRealtime() // 剩余倒计时
            if (dt <= 0) {
                // 回调结束
                if (!timer.isFinished) {
                    // Set before invoking onFinish, so a later message cannot run onFinish a
                    // second time.
                    timer.isFinished = true
                    timer.onFinish.invoke()
                }
            } else {
                val t = SystemClock.elapsedRealtime()
                timer.onTick.invoke(dt)
                val delay: Long

                val nt = SystemClock.elapsedRealtime()
                val dtick = nt - t
                if (dt < timer.intervalMillis) {
                    // 缩减时间减去处理代码的时间（避免误差增长）
                    delay = max(dt - dtick, 0)
                } else {
                    // 间隔减去执行回调的时间，不足时补足整数个间隔
                    var sp = timer.intervalMillis - dtick
                    // Adds whole intervals until the delay is non-negative: an interval of 1000
                    // and a 2500 ms callback give -1500, then -500, then a 500 ms delay.
                    while (sp < 0) {
                        sp += timer.intervalMillis
                    }
                    delay = sp
                }

                timer.handler.sendMessageDelayed(
                    timer.handler.obtainMessage(1),
                    delay
                )
            }
        }
    }
}
