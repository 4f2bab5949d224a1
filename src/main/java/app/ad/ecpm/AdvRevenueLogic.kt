/*
 * Revenue handler that always returns false and reports nothing for a null holder. With exactly
 * one activity it reports at once. Otherwise it observes the TeldeVex LiveData and reports once on
 * the first true value.
 */
package app.ad.ecpm

import androidx.lifecycle.Observer
import d.m.a.b.model.AdItemHolder
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.MainApplication

class AdvRevenueLogic : AdEcpmManager.EcpmLogic("AdvRevenue") {
    /** 上报广告收益；买量渠道数据未就绪时，等数据就绪后再上报 */
    override fun evaluate(adUnitId: String, ad: Any?, holder: AdItemHolder?, ecpm: Float): Boolean {
        holder?.run {
            //上报广告价值
            if (MainApplication.appLifecycleManager.activityCount == 1) {
                AdEcpmManager.reportAdvRevenue(this, ecpm)
            } else {
                val liveData = TeldeVexHelper.teldeVexLiveData
                // observeForever must be called on the main thread, and this observer stays
                // registered until a true value arrives, then removes itself.
                liveData.observeForever(object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        if (value) {
                            liveData.removeObserver(this)
                            AdEcpmManager.reportAdvRevenue(this@run, ecpm)
                        }
                    }
                })
            }
        }
        return false
    }
}
