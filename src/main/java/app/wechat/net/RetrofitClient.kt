/*
 * Lazily builds one shared Retrofit for the WeChat API base URL. Its OkHttp client retries on
 * connection failure, uses 15-second timeouts and adds a LocalHosts interceptor, and Retrofit adds
 * RxJava2 call adapters and Gson conversion.
 */
package app.wechat.net

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    @Volatile
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofit ?: synchronized(this) {
        retrofit ?: createRetrofit().also { retrofit = it }
    }

    private fun createRetrofit(): Retrofit {
        val baseUrl = "https://api.weixin.qq.com/"
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        //设置是否自动重试
        builder.retryOnConnectionFailure(true)

        // 设置连接超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS)
        // 设置写入超时时间
        builder.writeTimeout(15, TimeUnit.SECONDS)
        //设置读取超时时间
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.addInterceptor(localserver.LocalHosts())

        val retrofits = Retrofit.Builder().apply {
            this.baseUrl(baseUrl)
            client(builder.build())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create(Gson()))
        }
        return retrofits.build()
    }
}
