package app.subscribe.listener

import android.content.Context

/**
 *  启动接口。
 */
interface ServiceLauncher {


    /**
     * 启动接口
     * @param [callback] 回调监听。
     */
    fun start(
        context: Context, packageName: String,
        requireBack: Boolean, callback: CombinedListener
    )

}
