package app.ad.cache

import android.view.View

/**
 * Every callback has a default body (empty, or passing on to its older name below), so
 * implementers override only the events they need.
 */
interface AdListener {
    open fun onAdLoaded(){
        onAdShowed()
    }

    open fun onAdShown(){

    }

    open fun onAdError(code:Int,msg:String) {
        onAdFailToShow(code, msg)
    }

    open fun onAdClicked(){

    }

    open fun onAdClosed(){

    }

    open fun onAdDislikeClicked(dislikeView: View?){

    }

    open fun onAdRewarded(adId: String?){

    }

    open fun onAdLoadStarted(adId: String){
        onAdLoaded(adId)
    }

    open fun onAdFailed(adId: String, errCode: Int, errMsg: String){
        onAdFailToLoad(adId, errCode, errMsg)
    }

    // The older names of the events above: the ad of adId is ready / failed to load, the ad is on
    // screen / failed to show.
    open fun onAdLoaded(adId: String){
    }

    open fun onAdFailToLoad(adId: String, code: Int, msg: String){
    }

    open fun onAdShowed(){
    }

    open fun onAdFailToShow(code: Int, msg: String){
    }
}
