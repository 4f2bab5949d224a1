package com.cs.bd.jaltanor.func.galberio.ui

import app.log.ToastUtils
import app.logging.Logger2
import app.net.api.ApiResult
import com.cs.bd.jaltanor.data.bean.videoface.GalbeRioReportDTO

/** The face swap answer: the swapped video's URL is logged and shown, a failure toasted. */
object GalbeRioSwapResult : (ApiResult<GalbeRioReportDTO>) -> Unit {
    override fun invoke(result: ApiResult<GalbeRioReportDTO>) {
        val url = result.data?.result_url
        Logger2.debug("GalbeRioEditor") { "face swap result: $url" }
        ToastUtils.show(if (url != null) "Face Swap Success: $url" else "Face Swap Failed, Please Retry")
    }
}

/** Log text of a picked user face. */
class UserFaceResultMessage(private val url: String) : () -> Any {
    override fun invoke(): Any = "user face: $url"
}
