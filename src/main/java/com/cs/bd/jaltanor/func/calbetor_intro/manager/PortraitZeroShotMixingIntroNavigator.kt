package com.cs.bd.jaltanor.func.calbetor_intro.manager

import android.content.Context

import app.portrait.state.PortraitZeroShotMixingIntroModel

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
        // A null model makes no request.
        nextModel?.let {
            // GlobalScope is not tied to the caller's lifecycle, so the request keeps running
            // after the screen finishes. A null cache path is sent as an empty string.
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
