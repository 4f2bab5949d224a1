/*
 * Sends an uploaded video's URL to the face-detection API as a signed POST request queued against
 * the activity. FaceCheckResultHandler is wrapped in a CheckFaceCallback that shares a Ref holder,
 * and that callback goes into a ResultCallback typed to VideoFaceReportDTO. The outcome reaches
 * the handler through this callback, not through the return value.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import app.net.api.ApiResult
import app.network.request.SignedRequest as EncryptedRequest
import app.network.request.ResultCallback as JsonResponseCallback
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO
import com.cs.bd.jaltanor.func.galberio.viewModel.CheckFaceCallback
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class VideoFaceCheckCoroutine(
    private val activity: VideoEditorActivity,
    private val ossVideoUrl: String,
) {
    suspend operator fun invoke() {
        // Fails early if the view model has not been initialised yet
        activity.videoEditorViewModel
        val resultHandler = FaceCheckResultHandler(activity)
        // This mutable holder is shared with CheckFaceCallback, and nothing in this method fills
        // it.
        val resultRef =
            Ref.ObjectRef<ApiResult<VideoFaceReportDTO>>()
        val safeProgressUpdate =
            CheckFaceCallback(
                videoBean = resultRef,
                function = resultHandler
            )
        val api = "/api/public/v1/graphics/video_face"
        // The join keeps exactly one slash between host and path. Because api already starts with
        // "/", it is appended unchanged.
        val requestUrl = buildString {
            append("https://api.service.example")
            append(
                if (api.startsWith("/")) {
                    api
                } else {
                    "/" + api
                }
            )
        }
        // The body has two fields: async set to 0 and video_url set to the uploaded video's
        // address.
        val jsonBody = JSONObject().apply {
            put("async", 0)
            put("video_url", ossVideoUrl)
        }
        // This pairs the DTO class with the wrapped handler so the response is read as
        // VideoFaceReportDTO.
        val jsonResponseCallback: JsonResponseCallback<*> =
            JsonResponseCallback(
                VideoFaceReportDTO::class.java,
                safeProgressUpdate
            )
        // The relative api path is passed again alongside the full URL, and the callback is
        // attached before enqueue is called.
        EncryptedRequest(
            requestUrl,
            BaseRequest.Method.post,
            api,
            jsonBody,
            false,
            40,
        ).apply {
            callback = jsonResponseCallback
        }.enqueue(activity)
        // The holder is read right after enqueueing, and the value is thrown away.
        resultRef.element
    }
}
