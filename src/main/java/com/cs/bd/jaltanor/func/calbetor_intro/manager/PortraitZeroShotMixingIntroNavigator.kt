/*
 * Starts a face-fusion request for the next intro model. It clears the last failure in
 * IntroStateStore, gives the requester a fresh result LiveData, then runs the request on
 * GlobalScope, which is not tied to any screen's lifecycle. A null model does nothing.
 */
package com.cs.bd.jaltanor.func.calbetor_intro.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData

import app.portrait.state.PortraitZeroShotMixingIntroModel
import d.m.a.h.p.i.intro.IntroStateStore

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PortraitZeroShotMixingIntroNavigator {

    /**
     * 请求融合结果
     */
    fun requestAgingFuseFaceResult(
        context: Context,
        nextModel: PortraitZeroShotMixingIntroModel?,
    ) {
        nextModel?.let {
            // A request is judged by its own result: an earlier request's failure and answer are dropped.
            IntroStateStore.state = IntroStateStore.state?.copy(hasFailed = false, failedInto = null)
            // A fresh instance means observers of the previous one do not receive this request's
            // result.
            PortraitZeroShotMixingIntroRequester.resultLiveData = MutableLiveData()
            GlobalScope.launch {
                PortraitZeroShotMixingIntroRequester.requestJalvoLinFuseFaceResult(
                    context,
                    it.localImageCachePath ?: "",
                    it.selectedAge,
                    it.realSceneId
                )
            }
        }
    }
}
