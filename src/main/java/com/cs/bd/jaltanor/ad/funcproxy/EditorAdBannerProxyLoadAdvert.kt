/*
 * Serves as a Boolean callback that ignores its argument and starts a banner ad preload for the
 * listener's slot, logging the request first.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import app.abtest.config.Ab1194Config
import ads.interstitial.BannerStatsListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104.BannerAd

class EditorAdBannerProxyLoadAdvert(private val listener: BannerStatsListener) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        if (Ab1194Config.isEntranceEnabled(-1L) && !listener.hidden) {
            StatsLogger.logOperation(
                BannerAd.banner_ad_request.name, extraOne = "2", position = listener.advanceStep)
            // The listener's position, turned into a string, becomes the ad id, and the listener
            // itself receives the load callbacks.
            AdManager.instance.preloadAdWithListener(listener.context, listener.position.toString(), listener)
        }
    }

}
