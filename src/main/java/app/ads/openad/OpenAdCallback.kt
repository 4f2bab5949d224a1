/*
 * Lifecycle callbacks for an open ad: start, load, show, close and two failure kinds.
 */
package app.ads.openad

interface OpenAdCallback {
    fun onAdStart()
    fun onAdFailed(code: Int, msg: String)
    fun onAdError(code: Int, msg: String)
    fun onAdClose()
    fun onAdLoaded()
    fun onAdShow()
}
