/*
 * Stores each face-check result in the shared videoBean reference before forwarding it unchanged
 * to the wrapped function, so the reference holds the latest result.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO
import app.net.api.ApiResult
import kotlin.jvm.internal.Ref

class CheckFaceCallback(
    private val videoBean: Ref.ObjectRef<ApiResult<VideoFaceReportDTO>>,
    private val function: (ApiResult<VideoFaceReportDTO>) -> Unit
) :
    (ApiResult<VideoFaceReportDTO>) -> Unit {
    override fun invoke(it: ApiResult<VideoFaceReportDTO>) {
        videoBean.element = it
        it?.data
        function.invoke(it)
    }
}
