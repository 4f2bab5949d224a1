/*
 * Callback types for buyout API calls: a generic result callback, one that receives a possibly
 * null transaction order, and one that receives a boolean check result plus a hook for a passed
 * check.
 */
package app.purchase.buyout

import app.subscribe.callback.ResultCallback
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutTranOrder

object BuyoutCallbacks {

    var latestTimestamp: Long? = null

    interface BuyoutCallback<T> : ResultCallback<T>

    interface BuyoutOrderCallback : BuyoutCallback<BuyoutTranOrder?> {
        override fun onSuccess(order: BuyoutTranOrder?)
    }

    interface BuyoutBoolCallback : BuyoutCallback<Boolean> {
        /**
         * 校验通过
         */
        fun onCheckPassed()

        override fun onSuccess(passed: Boolean)
    }

}
