package com.cs.bd.jaltanor.ad.funcproxy

import android.content.Context
import android.widget.FrameLayout
import ads.interstitial.BannerStatsListener

/**
 * The editor page's banner: BannerStatsListener under the names the editor uses, with the load
 * step of EditorAdBannerProxyLoadAdvert.
 */
class EditorAdBannerProxy(context: Context, val adContainer: FrameLayout) :
    BannerStatsListener(context, adContainer) {

    /** Set while the page is stopped: a banner that gets ready then is not displayed. */
    var isStopped: Boolean
        get() = shownOnce
        set(value) {
            shownOnce = value
        }

    /** Set once the banner is hidden (subscribed user, share panel open). */
    var isAdHidden: Boolean
        get() = hidden
        set(value) {
            hidden = value
        }

    val closed: Boolean get() = isStopped

    val bannerContainer: FrameLayout get() = adContainer

    val adId: String get() = position

    fun getStatsRemark(): String = advanceStep

    fun loadAdvert() = EditorAdBannerProxyLoadAdvert(this).invoke(true)
}
