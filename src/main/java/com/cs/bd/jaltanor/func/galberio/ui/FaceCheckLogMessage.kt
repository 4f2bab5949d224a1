/*
 * Builds a debug line from a face-check result with its data URL, video URL and face list, each
 * printed as "null" when the result carries no data.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import app.net.api.ApiResult
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO

internal class FaceCheckLogMessage(
    private val result: ApiResult<VideoFaceReportDTO>,
) : () -> Any {
    override fun invoke(): String {
        return "npyData: ${result.data?.data_url}, VideoUrl: ${result.data?.video_url}, FaceList: ${result.data?.face_url_list}"
    }
}
