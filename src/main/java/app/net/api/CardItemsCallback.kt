/*
 * Handles the Retrofit response for card items. It logs the outcome and elapsed time to
 * StatsLogger, parses the body's "content" array into CardItemInfo objects, drops items of three
 * categories and passes an ApiResult to the callback. Success, HTTP error, parse error and network
 * failure all end in a callback invocation.
 */
package app.net.api

import app.jaltanor.core.business.config.AppSettings
import app.stats.StatsLogger
import com.cs.bd.jaltanor.components.http.BooleanTypeAdapter
import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.statistics.Keys104
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardItemsCallback(
        val startTime: Long,
        val placementId: String,
        val callback: (result: ApiResult<Array<CardItemInfo>>) -> Unit) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Elapsed milliseconds since startTime, logged as seconds; for example, 1530 ms becomes
        // "1.53".
        val time = System.currentTimeMillis() - startTime
        if (response.isSuccessful && response.body() != null) {
            // The success flag is logged before parsing, so a body that later fails to parse is
            // still recorded with "1".
            StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "1",
                    "${time/1000F}", placementId = placementId)
            try {
                val body = response.body()!!
                // The body can be read only once, so the same string is reused as the result
                // message.
                val bodyString = body.string()
                val jsonObj = JSONObject(bodyString)

                // The custom adapter is registered for primitive boolean fields of CardItemInfo.
                val gson = GsonBuilder()
                        .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanTypeAdapter())
                        .create()

                val content = gson.fromJson(
                        jsonObj.getJSONArray("content").toString(),
                        Array<CardItemInfo>::class.java
                )

                val list = arrayListOf<CardItemInfo>()
                content.forEach {
                    val cid = it.defaultCategoryId
                    // items of these categories are left out of the result
                    if (cid == AppSettings.BANNER || cid == AppSettings.CHARGING || cid == AppSettings.OFFERWALL) {
                    } else {
                        list.add(it)
                    }
                }
                val resultContent = list.toTypedArray()

                callback.invoke(ApiResult(resultContent, bodyString))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while reading or parsing, such as a missing "content" key, yields
                // serverError with an empty message.
                callback.invoke(ApiResult(GeniusHttpErrorType.serverError, "", null))
            }
        } else {
            // The fourth argument is "1" here and "2" in onFailure, which separates an
            // unsuccessful response from a transport failure.
            StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "0",
                    "${time/1000F}", "1", placementId)
            callback.invoke(ApiResult(GeniusHttpErrorType.serverError, response.errorBody()?.string() ?: "", null))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val time = System.currentTimeMillis() - startTime
        StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "0",
                "${time/1000F}", "2", placementId)
        callback.invoke(ApiResult(GeniusHttpErrorType.netError, "", null))
    }

}
