package app.ad.cache

import android.view.View

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface AdListener {
    open fun onAdLoaded(){

    }

    open fun onAdShown(){

    }

    open fun onAdError(code:Int,msg:String) {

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

    }

    open fun onAdFailed(adId: String, errCode: Int, errMsg: String){

    }
}
