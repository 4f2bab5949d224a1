/*
 * Chooses how to pay once a pre-order is created, after first reporting the transaction id as
 * pending. A res_params link with the Alipay app scheme needs the Alipay app. If it is installed,
 * the payment UI starts on the UI thread; if not, the flow fails with 21009. Any other result,
 * including null res_params, goes to AlipayLogic's first-payment path.
 */
package app.purchase.subscribe.alipay

import app.subscribe.callback.ResultError
import app.purchase.subscribe.ResultListener
import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic

/**
 * 支付订阅 - 预订单处理
 */
class PreOrderHandler(val params: AlipayLogic.CallParams) : ResultListener<SubPreOrderDTO> {

    override fun onError(code: Int, errorData: ResultError) {
        params.run {
            callback.onError(code, errorData)
        }
    }

    override fun onSuccess(data: SubPreOrderDTO) {
        params.run {

            callback.onPending(data.tran_id)

            var alipayInstalled = false
            val scheme =
                data.res_params?.startsWith("alipays://platformapi/startapp?appId=") ?: false
            if (scheme) {
                // Any exception while listing packages counts as not installed, so the flow falls
                // to the 21009 branch.
                alipayInstalled = try {
                    val pm = activity.packageManager
                    val list = pm.getInstalledPackages(0)
                    val targetApp = list.firstOrNull { it.packageName == "com.eg.android.AlipayGphone" }
                    targetApp != null
                } catch (e: Exception) {
                    false
                }
            }

            when {
                alipayInstalled -> {
                    activity.supportFragmentManager.let {
                        activity.runOnUiThread(AlipayPreOrderRunnable(it, params, data))
                    }
                }
                scheme -> {
                    callback.onFailed(21009, "Alipay not install")
                }
                else -> {
                    callback.onPayStart()
                    AlipayLogic.startPaymentFirstLogic(this, data)
                }
            }

        }
    }

}
