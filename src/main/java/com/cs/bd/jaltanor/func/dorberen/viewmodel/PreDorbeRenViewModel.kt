package com.cs.bd.jaltanor.func.dorberen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.AppSettings
import app.net.api.ApiListener
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo

/**
 * The photo-sing templates: the resources of every tab of the face-fake function in the
 * materials. The listener gets the whole function list (the album takes it as material info);
 * the templates go to [videoList].
 */
class PreDorbeRenViewModel(application: Application) : AndroidViewModel(application) {
    private val _videoList = MutableLiveData<List<FuncResourceInfo>>()
    val videoList: LiveData<List<FuncResourceInfo>> = _videoList

    fun fetchVideoData(listener: ApiListener) {
        CommonUtils.requestMaterials(getApplication()) { result ->
            val funcs = result.data?.getFuncs()
            if (funcs == null) {
                listener.onFailure(result.message ?: "")
            } else {
                val videos = funcs.filter { it.id == AppSettings.FUNC_FACE_FAKE }
                    .flatMap { func -> func.tabs.flatMap { it.resources.asList() } }
                if (videos.isEmpty()) {
                    listener.onEmpty()
                } else {
                    listener.onSuccess(ArrayList(funcs.asList()))
                    _videoList.postValue(videos)
                }
            }
        }
    }
}
