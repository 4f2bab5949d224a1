/*
 * Takes the server's pre-order and launches WeChat pay. It reports pending with the trade id,
 * fills a PayReq from the WeChat fields and sends it, with a PayResultHandler stored as the
 * listener for the outcome.
 */
package app.purchase.buyout2

import android.content.Context
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutPreOrderDTO
import com.cs.bd.jaltanor.data.bean.buyout.ProviderWechat
import com.tencent.mm.opensdk.modelpay.PayReq
import app.subscribe.callback.ResultError
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback
import app.wechat.WeChatApi
import app.wechat.WeChatHolder

class PreOrderCallback(private val params: PayParams) : BuyoutCallback<BuyoutPreOrderDTO> {

    override fun onSuccess(data: BuyoutPreOrderDTO) {
        val wechat: ProviderWechat? = data.providerWechat
        // applies is null only when providerWechat is missing, because every other branch yields
        // Unit, so 11005 is reported just for that case.
        val applies = if (wechat == null) null else {
            params.callback.onPending(data.tranId)
            // 微信支付
            val appId = wechat.appId
            val partnerId = "YOUR_WECHAT_PARTNER_ID"
            val prepayId = data.prepayId
            val nonce = wechat.noncestr
            val timeStamp = wechat.timestamp
            val sign = wechat.sign
            params.callback.onPayStart()
            val listener = PayResultHandler(params, dto = data)
            val context: Context = params.activity
            val weChatApi = WeChatApi(context)
            // A missing WeChat app reports 11009 and a failed app registration reports 11006
            // through the handler; in both cases no request is sent.
            if (!weChatApi.isWxAppInstalled(weChatApi.api)) {
                listener.onWechatNotInstalled()
            } else if (!weChatApi.registerApp(weChatApi.api, "YOUR_WECHAT_APP_ID")) {
                listener.onError(null, null)
            } else {
                // The listener is stored and its onStart is called before sendReq, so the handler
                // is in place before the request leaves.
                WeChatApi.payListener = listener
                val req = PayReq()
                req.appId = appId
                req.partnerId = partnerId
                req.prepayId = prepayId
                req.packageValue = "Sign=WXPay"
                req.nonceStr = nonce
                req.timeStamp = timeStamp
                req.sign = sign
                WeChatApi.payListener?.onStart()
                weChatApi.sendReq(weChatApi.api, req)
            }
        }
        if (applies == null) {
            params.callback.onFailed(11005, "Invalid WeChat Args")
        }
    }

    override fun onError(code: Int, errorData: ResultError) {
        params.callback.onError(code, errorData)
    }
}
