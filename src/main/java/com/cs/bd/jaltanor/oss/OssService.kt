package com.cs.bd.jaltanor.oss

import androidx.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import app.jaltanor.core.business.config.DeviceInfo
import app.logging.Logger2
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.RetrofitRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Uploads images to the cloud bucket through the app server (DeviceInfo.PATH_UPLOAD). The
 * server answers {"url": "..."} with the address the AI servers then read the image from.
 */
class OssService private constructor() {

    /**
     * Uploads the file at [localPath] as [objectName] (into the shared folder when [isCommon]);
     * [successListener] gets the image's URL, or null when the upload failed. It is called on the main
     * thread.
     */
    fun uploadImage(localPath: String, objectName: String, isCommon: Boolean, successListener: (String?) -> Unit) {
        val file = File(localPath)
        if (!file.isFile) {
            deliver(successListener, null)
            return
        }
        val request = RetrofitRequest(DeviceInfo.buildUrl(DeviceInfo.PATH_UPLOAD), BaseRequest.Method.post)
        request.addParam("object_name", objectName)
        request.addParam("folder", if (isCommon) "common" else "user")
        request.requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        request.callback = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val url = try {
                    if (response.isSuccessful) {
                        JSONObject(response.body()?.string() ?: "").optString("url").ifEmpty { null }
                    } else null
                } catch (e: Exception) {
                    null
                }
                deliver(successListener, url)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger2.debug("OssService") { "upload failed: ${t.message}" }
                deliver(successListener, null)
            }
        }
        request.enqueue(MainApplication.instance)
    }

    fun upload(localPath: String, objectName: String, isCommon: Boolean, listener: (String?) -> Unit) =
        uploadImage(localPath, objectName, isCommon, listener)

    private fun deliver(listener: (String?) -> Unit, url: String?) {
        mainHandler.post { listener(url) }
    }

    /**
     * Uploads every file of [filePathList]; [observer] then gets their URLs in the same order, null
     * where an upload failed.
     */
    fun uploadFileList(filePathList: List<String>, observer: MutableLiveData<List<String?>>) {
        val urls = arrayOfNulls<String>(filePathList.size)
        var left = filePathList.size
        if (left == 0) observer.postValue(emptyList())
        filePathList.forEachIndexed { index, path ->
            upload(path, "user_face/" + File(path).name, false) { url ->
                urls[index] = url
                if (--left == 0) observer.postValue(urls.toList())
            }
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        @get:JvmName("lazyInstance")
        private val instance: OssService by lazy { OssService() }

        @JvmStatic
        fun getInstance(): OssService = instance
    }
}
