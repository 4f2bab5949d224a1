/*
 * Applies the server's A/B strategy JSON to each config in AbTestFetcher.abConfigs. A source equal
 * to cachedSource is skipped. A null source gives defaults. Otherwise each config loads its
 * "infos_<version>" object and falls back to defaults when that object is absent or fails to load.
 * Afterwards a sign check is posted to the main thread.
 */
package com.cs.bd.jaltanor.abtest

import app.teldevex.abtest.AbTestFetcher
import app.teldevex.abtest.SignCheckTask
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import org.json.JSONObject

/**
 * 处理从服务器返回的数据
 */
object AbManagerAb1 : (String?) -> Unit {

    override fun invoke(source: String?) {
        if (AbTestFetcher.cachedSource == source) {
            // same source, ignore
            return
        }
        AbTestFetcher.cachedSource = source

        // parse message
        val datas = source?.let {
            // A non-null source must be JSON with a "datas" object, otherwise JSONObject throws
            // here after cachedSource was already updated.
            JSONObject(it).getJSONObject("datas")
        }
        if (datas == null) {
            // 没有服务器下发的策略信息, 直接使用默认数据
            AbTestFetcher.abConfigs.forEach {
                it.applyDefault()
            }
            return
        }

        AbTestFetcher.abConfigs.forEach { ab ->
            val infoName = "infos_${ab.version}"

            // 数据解析
            if (datas.has(infoName)) {
                try {
                    ab.loadFromJson(datas.getJSONObject(infoName).toString())
                } catch (e: Exception) {
                    e.message
                    // 异常时应用默认值
                    ab.applyDefault()
                }
            } else {
                // 服务器没有下发关于这条策略的信息, 直接使用默认数据
                ab.applyDefault()
            }
        }

        // 发起 Campaign Sign 的检查
        AbCampaignSignStatistic.run {
            if (!signSent.get()) {
                // 在主线程检查
                MainThreadKit.handler.post(SignCheckTask(this))
            }
        }
    }
}
