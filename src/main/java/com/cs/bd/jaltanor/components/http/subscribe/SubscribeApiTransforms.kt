package com.cs.bd.jaltanor.components.http.subscribe

import app.jaltanor.net.request.ApiResult
import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.data.bean.subscribe.SubProductDTO
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrderDTO

/**
 * Turns the parsed order array of a purchase-info answer into the DTO its handler reads; an error
 * result passes on with its code and message.
 */
class SubscribeApiGetPurchaseInfoTransform(
    private val callback: (ApiResult<SubTranOrderDTO>) -> Unit
) : (ApiResult<Array<SubTranOrder>>) -> Unit {

    override fun invoke(result: ApiResult<Array<SubTranOrder>>) {
        callback(
            if (result.isSuccess()) ApiResult(result.response ?: "", SubTranOrderDTO(result.data ?: emptyArray()))
            else ApiResult(result.errorCode, result.errorMessage)
        )
    }
}

/**
 * Same as [SubscribeApiGetPurchaseInfoTransform] for the product-list answer.
 */
class SubscribeApiGetProductListTransform(
    private val callback: (ApiResult<SubProductDTO>) -> Unit
) : (ApiResult<Array<SubProduct>>) -> Unit {

    override fun invoke(result: ApiResult<Array<SubProduct>>) {
        callback(
            if (result.isSuccess()) ApiResult(result.response ?: "", SubProductDTO(result.data ?: emptyArray()))
            else ApiResult(result.errorCode, result.errorMessage)
        )
    }
}
