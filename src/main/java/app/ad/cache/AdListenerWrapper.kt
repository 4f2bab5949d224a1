/*
 * Forwards nine AdListener callbacks to a delegate, and uses a listener with only the interface
 * defaults when null is passed. Subclasses can override a callback and call super to keep
 * forwarding. The older-named callbacks are not overridden here, so on the wrapper they run the
 * interface defaults.
 */
package app.ad.cache

import android.view.View

open class AdListenerWrapper(delegate:AdListener?) : AdListener{
    companion object{
        // fallback used when no listener is given; relies on the interface defaults
        val noOpListener = object :AdListener{
        }
    }
     val delegate=delegate?:noOpListener
    override fun onAdFailed(adId: String, errCode: Int, errMsg: String) {
        delegate.onAdFailed(adId,errCode,errMsg)
    }
    override fun onAdRewarded(adId: String?) {
        delegate.onAdRewarded(adId)
    }
    override fun onAdLoadStarted(adId: String) {
        delegate.onAdLoadStarted(adId)
    }
    override fun onAdShown() {
        delegate.onAdShown()
    }
    override fun onAdLoaded() {
        delegate.onAdLoaded()
    }
    override fun onAdError(code: Int, msg: String) {
        delegate.onAdError(code,msg)
    }
    override fun onAdClicked() {
        delegate.onAdClicked()
    }
    override fun onAdClosed() {
        delegate.onAdClosed()
    }
    override fun onAdDislikeClicked(dislikeView: View?) {
        delegate.onAdDislikeClicked(dislikeView)
    }
}
