/*
 * Parses a successful Retrofit response body as a JSON array of FunctionInfo and wraps it in
 * FunctionInfos. It then calls propagateToFuncs on that wrapper and passes it, with the raw body
 * text, to the callback. Unlike the home-data callbacks, it logs no statistics. Transport failures
 * become netError, and unsuccessful responses or parse errors become serverError.
 */
package app.net.api

import com.cs.bd.jaltanor.components.http.BooleanTypeAdapter
import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfos
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FunctionInfoCallback(val callback: (result: ApiResult<FunctionInfos>) -> Unit) :
    Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.invoke(ApiResult(
            GeniusHttpErrorType.netError,
            "",
            null
        ))
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let { body ->
                try {
                    // The body can be read only once, so the string is kept both for parsing and
                    // as the result message.
                    val bodyString = body.string()
                    // The whole body must be the array itself, not a field inside an object; a
                    // top-level object makes Gson throw and lands in the catch below.
                    val config = GsonBuilder()
                        .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanTypeAdapter())
                        .create()
                        .fromJson(
                            bodyString,
                            Array<FunctionInfo>::class.java
                        )
                    val data = FunctionInfos(config)
                    // Runs before the callback, so the receiver gets the data after
                    // propagateToFuncs has run.
                    data.propagateToFuncs()
                    callback.invoke(
                        ApiResult(
                            data,
                            bodyString
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.invoke(
                        ApiResult(
                            GeniusHttpErrorType.serverError,
                            "",
                            null
                        )

                    )
                }
            }
        } else {
            callback.invoke(
                ApiResult(
                    GeniusHttpErrorType.serverError,
                    response.errorBody()?.string() ?: "",
                    null
                )
            )
        }
    }

}
