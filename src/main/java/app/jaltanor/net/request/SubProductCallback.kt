/*
 * Produces an ApiResult<Array<SubProduct>> from a Retrofit call whose body is consumed raw. A
 * failed status or absent body gives code 20002 straight away. Otherwise the body is parsed as a
 * JSON envelope whose nonzero error_code and error_message form the result, while a zero code lets
 * Gson map the data array into SubProduct elements. Exceptions in this parsing, and network
 * failures in onFailure, both come back as code 20001.
 */
package app.jaltanor.net.request

import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.google.gson.GsonBuilder

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubProductCallback(
    private val callback: (ApiResult<Array<SubProduct>>) -> Unit,
    debug: Boolean
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Response status is failed
        val responseFailedResult = if (!response.isSuccessful) {
            ApiResult<Array<SubProduct>>(
                20002,
                response.errorBody()?.string() ?: "Response failed: errorBody is null"
            )
        } else if (response.body() == null) {
            ApiResult<Array<SubProduct>>(
                20002,
                "Response failed: responseBody is null"
            )
        } else {
            null
        }

        if (responseFailedResult != null) {
            callback(responseFailedResult)
            return
        }

        try {
            val responseBodyString = response.body()!!.string()
            val bodyJsonObject = JSONObject(responseBodyString)
            val errorCode = bodyJsonObject.getInt("error_code")
            if (errorCode != 0) {
                val errorMessage = bodyJsonObject.getString("error_message")
                callback(ApiResult(errorCode, errorMessage))
                return
            }
            val jsonData = bodyJsonObject["data"].toString()
            // The data value is re-serialised to text before Gson reads it; for example "data": []
            // gives "[]" and an empty array, while a non-array value throws and is reported as
            // 20001.
            val data = GsonBuilder().create().fromJson(jsonData, Array<SubProduct>::class.java)
            // The success result carries the whole raw body text alongside the parsed array.
            callback(ApiResult(responseBodyString, data))
        } catch (e: Exception) {
            e.printStackTrace()
            callback(ApiResult(20001, "Response failed: ${e.message ?: "unknown exception"}"))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Network request fail
        callback(ApiResult(20001, "Failure: ${t.message ?: "unknown exception"}"))
    }
}
