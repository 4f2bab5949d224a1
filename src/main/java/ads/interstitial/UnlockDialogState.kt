package ads.interstitial

import android.annotation.SuppressLint
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog

/** 解锁对话框的共享状态 */
object UnlockDialogState {
    // 状态 1：解锁流程是否进行中
    @JvmField var unlocking = false

    // 状态 2：onHide 回调后置为 true，关闭时复位
    var rewarded = false
    // 状态 3：当前弹出的是哪个具体的对话框实例？
    @SuppressLint("StaticFieldLeak")
    var dialog: WatchAdToUnlockDialog? = null
}
