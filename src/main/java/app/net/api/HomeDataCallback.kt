/*
 * Reads only the numeric "id" of the first element of the JSON array in the response body and
 * passes it to the callback. It logs the outcome and elapsed seconds under the same statistics key
 * as CardItemsCallback.
 */
package app.net.api

import app.stats.StatsLogger
import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import com.cs.bd.jaltanor.statistics.Keys104
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataCallback(
        val startTime: Long,
        val placementId: String,
        val callback: (result: ApiResult<Long>) -> Unit) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val time = System.currentTimeMillis() - startTime
        if (response.isSuccessful && response.body() != null) {
            StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "1",
                    "${time/1000F}", placementId = placementId)
            try {
                val body = response.body()!!
                val bodyString = body.string()
                // For a body like [{"id":42}] the result data is 42; an empty array, a non-array
                // body or a missing id throws and becomes serverError.
                val id = JSONArray(bodyString).getJSONObject(0).getLong("id")
                callback.invoke(ApiResult(id, bodyString))
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(ApiResult(GeniusHttpErrorType.serverError, "", null))
            }
        } else {
            StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "0",
                    "${time/1000F}", "1", placementId)
            callback.invoke(ApiResult(GeniusHttpErrorType.serverError, response.errorBody()?.string() ?: "", null))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val time = System.currentTimeMillis() - startTime
        // Logged with reason "2" for a transport failure, against "1" for an unsuccessful response
        // above.
        StatsLogger.logResult(Keys104.Home.t000_home_data_get_result.name, "0",
                "${time/1000F}", "2", placementId)
        callback.invoke(ApiResult(GeniusHttpErrorType.netError, "", null))
    }

}
