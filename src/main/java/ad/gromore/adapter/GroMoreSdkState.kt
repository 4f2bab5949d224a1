package ad.gromore.adapter

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * GroMore SDK 初始化状态
 */
internal object GroMoreSdkState {
    /**
     * initResult starts false, so false alone cannot tell failure from not yet finished.
     */
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean()

    /**
     * 初始化结果 LiveData
     * true: 成功, false: 失败或尚未完成
     */
    @JvmField
    val initResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
}
