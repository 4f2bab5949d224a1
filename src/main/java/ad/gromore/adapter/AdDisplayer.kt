package ad.gromore.adapter

import android.content.Context
import android.widget.FrameLayout
import app.ad.cache.AdCache

/**
 * 广告展示者抽象接口 (Generic Ad Displayer Interface)
 *
 * 定义了广告展示的标准行为。
 */
interface AdDisplayer {
    /**
     * 执行广告展示
     *
     * @param context 上下文
     * @param adProvider 广告缓存提供者
     * @param adUnitId 具体的广告位 ID (Source Key)
     * @param layout 展示广告的容器布局，可为空
     * @return Boolean 展示是否成功发起
     */
    fun show(context: Context, adProvider: AdCache, adUnitId: String, layout: FrameLayout?): Boolean
}
