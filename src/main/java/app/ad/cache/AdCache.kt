/*
 * Keeps per-ad-unit state in three maps keyed by ad unit id: the loaded ad wrapper, its listener
 * and a loading flag. Subclasses fill and read them through the open accessors. getFreshAdData
 * also drops an entry once it is too old, while getAdData returns the entry whatever its age.
 */
package app.ad.cache

import android.app.Activity
import app.ad.ecpm.AdInfoWrap

abstract class AdCache {
    val adData: MutableMap<String, AdInfoWrap> = mutableMapOf()
    var listeners: MutableMap<String, AdListener> = mutableMapOf()
    val loading= mutableMapOf<String,Boolean>()
    open fun getAdData(adUnitId: String): AdInfoWrap? {
        return adData[adUnitId]
    }

    open fun getListener(adUnitId: String): AdListener? {
        return listeners[adUnitId]
    }

    open fun getAdObject(adUnitId: String): Any? {
        return adData[adUnitId]?.adObj
    }

    fun getFreshAdData(adUnitId: String):AdInfoWrap?{
        val data=adData[adUnitId]?:return null
        val now = System.currentTimeMillis()
        // age in whole hours; cached ads expire after 4 hours
        val timeDiff=(now-data.createdAt) / 3600_000
        if (timeDiff > 4L) {
            adData.remove(adUnitId)
            return null
        }
        return data
    }

    open fun isLoading(adUnitId: String):Boolean{
        return loading[adUnitId]?:false
    }

    open fun removeAdData(adUnitId: String) {
        adData.remove(adUnitId)
    }

    open fun putListener(adUnitId: String, listener: AdListener) {
        listeners[adUnitId] = listener
    }
    fun setLoading(adUnitId: String,value:Boolean){
        loading[adUnitId] = value
    }



    open fun canShow(activity: Activity):Boolean{
        return false
    }
}
