/*
 * Serializable, read-only record of one report: its request id, video URL, data URL and a list of
 * face URLs.
 */
package com.cs.bd.jaltanor.data.bean.videoface

import java.io.Serializable

data class VideoFaceReportDTO constructor(
    val request_id: String,
    val video_url: String,
    val data_url: String,
    val face_url_list: List<String>,
) : Serializable
