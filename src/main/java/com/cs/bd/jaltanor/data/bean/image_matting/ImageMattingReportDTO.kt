package com.cs.bd.jaltanor.data.bean.image_matting

import com.google.gson.annotations.SerializedName

/**
 * ImageMattingReportDTO
 *
 */
data class ImageMattingReportDTO(

    @SerializedName("result_id")
    private var resultId: String,

    @SerializedName("result_url")
    private var resultUrl: String

)
