/*
 * Retrofit request that turns the inherited fields into a RetrofitApi call and sends it
 * asynchronously. enqueue checks the repeat mode and then calls enqueueCall. enqueueCall edits
 * params for logging and builds Retrofit through buildRetrofit. It then picks the RetrofitApi
 * method from method and from whether requestBody is set, stores the Call in call, and enqueues it
 * with callback or a wrapped responseCallback.
 */
package com.cs.bd.jaltanor.components.retrofit;

import android.content.Context;

import app.net.retrofit.CallbackAdapter;
import app.net.retrofit.ResponseCallback;
import app.net.retrofit.RetrofitApi;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Retrofit类型的网络请求 封装类
 */
public class RetrofitRequest extends BaseRequest<RetrofitRequest> {
    public Callback callback;
    public ResponseCallback responseCallback;
    public Call call;

    public RepeatType repeatType = RepeatType.repeat_noraml;

    public enum RepeatType {repeat_noraml, cache_first_then_repeat, force_network_repeat}

    public RetrofitRequest(String fullUrl, Method method) {
        super(fullUrl, method);
    }

    //回调写法
    public void enqueue(Context context) {
        // Any repeat mode other than repeat_noraml is rejected here, before anything is built.
        if (this.repeatType != RepeatType.repeat_noraml) {
            throw new IllegalArgumentException("mRepeatType被设置后，必须同时设置mRequestRepeat!");
        }
        enqueueCall(context);
    }

    public void enqueueCall(Context context) {
        // With logging on, the URL is added under log_switch_key; with logging off, a key left on
        // the same params map by an earlier call is removed.
        if (logEnabled)
            addParam("log_switch_key", url);
        else
            if (params != null)
                params.remove("log_switch_key");
        Retrofit.Builder retrofitBuilder = buildRetrofit(context);  //初始化RetrofitBuilder
        Retrofit retrofit = retrofitBuilder.build();
        Call req;
        // Null maps are replaced by empty ones so the chosen API method gets no null map, and
        // these replacements stay on the request.
        if (params == null) params = new HashMap<>(); //避免空指针
        if (method == Method.get) {
            if (formFields == null) formFields = new HashMap<>();
            req = retrofit.create(RetrofitApi.class).getWithQuery(url, params, formFields);
        } else if (method == Method.post) {
            if (requestBody != null)
                req = retrofit.create(RetrofitApi.class).postBody(url, params, requestBody);
            else {
                if (headers == null) headers = new HashMap<>();
                req = retrofit.create(RetrofitApi.class).postForm(url, params, headers);
            }
        } else if (method == Method.put) {
            if (requestBody != null)
                req = retrofit.create(RetrofitApi.class).putBody(url, params, requestBody);
            else {
                if (headers == null) headers = new HashMap<>();
                req = retrofit.create(RetrofitApi.class).putForm(url, params, headers);
            }
        } else {
            if (requestBody != null)
                req = retrofit.create(RetrofitApi.class).delete(url, params, requestBody);
            else {
                if (headers == null) headers = new HashMap<>();
                req = retrofit.create(RetrofitApi.class).delete(url, params, headers);
            }
        }
        call = req;
        // callback wins when both are set; the Call is created and stored before this check, so a
        // missing callback throws only after that.
        if (callback != null) {
            req.enqueue(callback);
        } else if (responseCallback != null) {
            req.enqueue(new CallbackAdapter<>(responseCallback));
        } else {
            throw new IllegalArgumentException("执行enqueue方法，callback不能为空！");
        }
    }
}
