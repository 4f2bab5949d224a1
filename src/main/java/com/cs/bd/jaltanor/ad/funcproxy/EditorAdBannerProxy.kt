package com.cs.bd.jaltanor.ad.funcproxy

import android.content.Context
import android.widget.FrameLayout
import ads.interstitial.BannerStatsListener
import app.teldevex.abtest.AbTestFetcher

/**
 * The editor's banner: once the A/B config is fetched, a banner is requested into [adContainer]
 * (EditorAdBannerProxyLoadAdvert); [BannerStatsListener] logs it and shows it unless hidden.
 */
class EditorAdBannerProxy(context: Context, val adContainer: FrameLayout) {

    val listener = BannerStatsListener(context, adContainer)

    /** Set by the host between onStop and onStart. */
    var isStopped = false

    /** A hidden banner is neither requested nor shown again. */
    var isAdHidden: Boolean
        get() = listener.hidden
        set(value) {
            listener.hidden = value
        }

    val adId: String get() = listener.position

    fun getStatsRemark(): String = listener.advanceStep

    fun loadAdvert() = AbTestFetcher.fetchAb(EditorAdBannerProxyLoadAdvert(listener))
}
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
