/*
 * Builds one OkHttpClient with 15-second connect, read and write timeouts and four application
 * interceptors, which OkHttp runs in the order added for every call made through the client.
 */
package app.net.retrofit;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.net.retrofit.interceptor.CommonInterceptor;
import app.net.retrofit.interceptor.ContextInterceptor;
import app.net.retrofit.interceptor.ParamInterceptor;
import okhttp3.OkHttpClient;

public class HttpClientManager {


    /**
     * 单例模式
     */
    public static volatile HttpClientManager instance;

    public OkHttpClient client;

    public HttpClientManager(Context context) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);

        client = builder.addInterceptor(new ParamInterceptor())
                        .addInterceptor(new ContextInterceptor(context.getApplicationContext()))
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(new localserver.LocalHosts())
                        .build();

    }

}
