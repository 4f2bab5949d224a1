/*
 * Turns the Retrofit response into an ApiResult holding the "country" string of the JSON body.
 * Transport failures map to netError. Unsuccessful responses, malformed JSON or a missing
 * "country" key map to serverError.
 */
package app.net.api

import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryCallback(val callback:(result: ApiResult<String>)->Unit):Callback<ResponseBody>{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.invoke(ApiResult(GeniusHttpErrorType.netError,"",null))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful&&response.body()!=null){
            try {
                val bodyString=response.body()!!.string()
                val json = JSONObject(bodyString?:"")
                val country = json.getString("country")

                callback.invoke(ApiResult(country,bodyString?:""))
            }catch (e:Exception){
                e.printStackTrace()
                callback.invoke(ApiResult(GeniusHttpErrorType.serverError,"",null))
            }
        }else{
            // The error body text, or an empty string, becomes the ApiError message; the result's
            // own message stays null.
            callback.invoke(ApiResult(GeniusHttpErrorType.serverError,response.errorBody()?.string()?:"",null))
        }
    }
}
