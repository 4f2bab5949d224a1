/*
 * Waits for the first non-null value of resultLiveData, true or false alike, then reports revenue
 * for statsInfo at the given ecpm once and removes itself, so later values are ignored.
 */
package com.cs.bd.jaltanor.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ad.ecpm.AdEcpmManager
import d.m.a.b.model.AdItemHolder

/**
 * 广告收益监听
 */
class AdvRevenueObserver(
    private val adUnitId: String,
    private val statsInfo: AdItemHolder,
    private val ecpm: Float,
    private val resultLiveData: LiveData<Boolean>
) : Observer<Boolean> {

    override fun onChanged(result: Boolean?) {
        result?.let {
            AdEcpmManager.reportAdvRevenue(statsInfo, ecpm)
            resultLiveData.removeObserver(this)
        }
    }
}
