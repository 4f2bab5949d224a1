/*
 * Converts a Retrofit raw-body response into an ApiResult of the given dataClass and hands it to
 * resultNotify. A transport failure becomes netError. A non-2xx status, a null body or a parsing
 * exception becomes serverError with a message. Otherwise the whole body text is deserialized with
 * Gson and delivered together with that text.
 */
package app.network.request

import app.net.api.ApiResult
import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback<T>(val dataClass: Class<T>, val resultNotify: (ApiResult<T>)->Unit):Callback<ResponseBody>{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val result: ApiResult<T> = ApiResult(GeniusHttpErrorType.netError, t.message ?: "unknown throwable", null)
        resultNotify.invoke(result)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            val result: ApiResult<T> = ApiResult(
                GeniusHttpErrorType.serverError,
                response.errorBody()?.string() ?: "unknown error",
                null
            )
            resultNotify.invoke(result)
            return
        }

        val body = response.body()
        if (body == null) {
            val result: ApiResult<T> =
                ApiResult(GeniusHttpErrorType.serverError, "empty body", null)
            resultNotify.invoke(result)
            return
        }

        try {
            // Unlike the buyout callbacks, the entire body is mapped to dataClass rather than an
            // inner data field, with no error_code check.
            val dataStr = body.string()
            if (response.isSuccessful) {
                val gson = GsonBuilder().create()
                val data: T = gson.fromJson(dataStr, dataClass)

                val result: ApiResult<T> = ApiResult(data, dataStr)
                resultNotify.invoke(result)
            } else {
                val result: ApiResult<T> = ApiResult(GeniusHttpErrorType.serverError, "errorMsg", null)
                resultNotify.invoke(result)
            }

        } catch (e: Exception) {
            // Malformed JSON or a Gson type mismatch ends here as serverError carrying the
            // exception message.
            e.printStackTrace()
            val result = ApiResult<T>(GeniusHttpErrorType.serverError, e.message ?: "unknown exception", null)
            resultNotify.invoke(result)
        }
    }
}
