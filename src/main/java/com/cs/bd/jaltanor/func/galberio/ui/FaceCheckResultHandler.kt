/*
 * Reacts to the face-detection result by logging it, then either showing an error toast and hiding
 * the detection overlay, or opening GalbeRioEditorActivity with the result. Success means the face
 * list has at least one entry. A null or empty list is treated as failure.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.log.ToastUtils
import app.logging.Logger2
import app.net.api.ApiResult
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO

internal class FaceCheckResultHandler(
    private val activity: VideoEditorActivity,
) : (ApiResult<VideoFaceReportDTO>) -> Unit {
    override fun invoke(result: ApiResult<VideoFaceReportDTO>) {
        // The message is passed as a lambda, so Logger2 decides when FaceCheckLogMessage is built.
        Logger2.debug("VideoEditor_Face_Check_Bean") { FaceCheckLogMessage(result)() }

        val faceList = result.data?.face_url_list
        if (faceList.isNullOrEmpty()) {
            // Non-null data with no faces means detection ran and found none. Null data means the
            // request returned nothing to read.
            if (result.data != null) {
                ToastUtils.show("No Face In Video, Please Try Another Video")
                activity.dismissLoading()
                activity.binding!!.flVideoFaceDetect.visibility = View.GONE
            } else {
                activity.dismissLoading()
                activity.binding!!.flVideoFaceDetect.visibility = View.GONE
                ToastUtils.show("Face Detect Error, Please Retry After")
            }
        } else {
            val intent = Intent(activity, GalbeRioEditorActivity::class.java)
            val bundle = Bundle()
            // The whole DTO is stored under the key galbeRioVideoData, so putSerializable needs it
            // to be Serializable at runtime.
            bundle.putSerializable("galbeRioVideoData", result.data)
            intent.putExtras(bundle)
            activity.binding!!.flVideoFaceDetect.visibility = View.GONE
            activity.startActivity(intent)
        }
    }
}
