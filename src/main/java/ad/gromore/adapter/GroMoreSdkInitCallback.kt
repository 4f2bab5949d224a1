/*
 * Publishes the SDK init outcome into GroMoreSdkState.initResult via postValue, which
 * GroMoreAdLoader reads to choose between loading immediately and waiting.
 */
package ad.gromore.adapter

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * GroMore SDK 初始化回调
 */
class GroMoreSdkInitCallback : TTAdSdk.Callback {

    public override fun success() {
        GroMoreSdkState.initResult.postValue(true)
    }

    public override fun fail(code: Int, msg: String?) {
        GroMoreSdkState.initResult.postValue(false)
    }
}
