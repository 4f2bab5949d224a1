/*
 * Turns a Retrofit raw-body callback into a BuyoutResult holding a BuyoutPreOrderDTO for the
 * supplied function. Network failures and exceptions while parsing map to 10001, and unsuccessful
 * HTTP status or a null body maps to 10002. A server envelope whose error_code is not 0 is
 * reported with that code and error_message. A zero code leads to Gson deserializing the
 * envelope's data object.
 */
package app.net.device

import com.cs.bd.jaltanor.data.bean.buyout.BuyoutPreOrderDTO
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PreOrderCallback(
    private val callback: (BuyoutResult<BuyoutPreOrderDTO>) -> Unit,
    preOrder: Boolean
) : Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        callback.invoke(
            BuyoutResult<BuyoutPreOrderDTO>(
                10001,
                "Failure: " + (t.message ?: "unknown exception")
            ))
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // Set only for an HTTP error, using the error body text as the message, or for a
        // successful response without a body; null means parsing goes ahead.
        val result: BuyoutResult<BuyoutPreOrderDTO>? = if (response.isSuccessful) {
            if (response.body() == null) {
                BuyoutResult(
                    10002,
                    "Response failed: responseBody is null")
            } else {
                null
            }
        } else {
            BuyoutResult(
                10002,
                response.errorBody()?.string() ?: "Response failed: errorBody is null")
        }
        if (result != null) {
            callback.invoke(result)
            return
        }

        try {
            // Non-null is guaranteed by the early return above; the body text is consumed once
            // here.
            val dataStr: String = response.body()!!.string()
            val json = JSONObject(dataStr)
            val errorCode = json.getInt("error_code")
            // For example {"error_code":7,"error_message":"bad"} gives BuyoutResult(7, "bad") and
            // data is never read.
            if (errorCode != 0) {
                val errorMessage = json.getString("error_message")
                callback.invoke(BuyoutResult<BuyoutPreOrderDTO>(errorCode, errorMessage))
                return
            }

            val dataJson = json.getJSONObject("data")
            val dataString = dataJson.toString()
            val gson = GsonBuilder().create()
            val data = gson.fromJson(dataString, BuyoutPreOrderDTO::class.java)
            callback.invoke(BuyoutResult<BuyoutPreOrderDTO>(dataStr, data))
        } catch (e: Exception) {
            // Any JSON, missing-key or Gson exception is reported as code 10001.
            e.printStackTrace()
            callback.invoke(
                BuyoutResult<BuyoutPreOrderDTO>(
                    10001,
                    "Response failed: " + (e.message ?: "unknown exception")
                ))
        }
    }
}
