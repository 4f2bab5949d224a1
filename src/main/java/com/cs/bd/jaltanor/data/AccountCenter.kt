/*
 * Keeps the current user's account as JSON in MMKV under one key and publishes it through a lazily
 * created LiveData. When nothing is stored, reading builds a default account from the Android ID,
 * except when the application reports isIndia, where it yields null. Every save writes the store,
 * posts the new value to observers and starts an avatar prefetch.
 */
package com.cs.bd.jaltanor.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.Gson
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.device.DeviceIdReader
import app.alliance.usage.GlobalApp

object AccountCenter {

    interface LoginCallback {
        fun onStart()

        fun onSuccess(userInfo: UserInfoBean)

        fun onFailed()
    }

    /**
     * Created on first access and seeded with whatever loadUserInfo returns at that moment.
     */
    private val userInfoLiveData: Lazy<MutableLiveData<UserInfoBean?>> = lazy {
        MutableLiveData(loadUserInfo())
    }

    var loginCallback: LoginCallback? = null

    @SuppressLint("HardwareIds")
    fun createDefaultUserInfo(): UserInfoBean {
        var context = GlobalApp()
        val android_id = DeviceIdReader.getAndroidId(context)
        val bean = UserInfoBean(
            userId = "aid_$android_id",
            userName = "",
            avatarUrl = ""
        )
        saveUserInfo(bean)
        return bean
    }

    @JvmStatic
    fun loadUserInfo(): UserInfoBean? {
        // A missing key and a stored empty string both reach the fallback below.
        val json: String? = StoreKit.getMmkv().decodeString(
            "key_user_account",
            ""
        )

        if (json.isNullOrEmpty()) {
            return if(MainApplication.getInstance()?.isIndia == true){
                null
            }else {
                createDefaultUserInfo()
            }
        }
        // Unparseable JSON is logged and yields null, and the bad value stays in the store.
        return try {
                Gson().fromJson(json, UserInfoBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    fun getUserInfoLiveData() = userInfoLiveData.value as LiveData<UserInfoBean?>

    @JvmStatic
    fun requestUserInfo(context: Context, sceneId: String, loginResult: LoginCallback) {
        // Context and sceneId are not used here, and the callback only ever receives onSuccess,
        // with a default account when nothing loads.
        loadUserInfo()?.let {
            loginResult.onSuccess(it)
        } ?: let {
            loginResult.onSuccess(createDefaultUserInfo())
        }
    }


    //存储用户信息
    fun saveUserInfo(userInfo: UserInfoBean) {
        StoreKit.getMmkv().encode(
            "key_user_account",
            Gson().toJson(userInfo)
        )
        // 通知监听
        (getUserInfoLiveData() as MutableLiveData<UserInfoBean?>).postValue(userInfo)

        // 预加载图片
        val avatarUrl = userInfo.avatarUrl
        // Each save starts a coroutine in a new IO scope; the download is submitted but not
        // awaited, and DATA caches the original image bytes.
        CoroutineScope(Dispatchers.IO).launch {
            Glide.with(MainApplication.getInstance())
                .downloadOnly()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(avatarUrl)
                .submit()
        }
    }

}
