package com.cs.bd.jaltanor.data.bean.talmeRen

/**
 * TalmeRenReportDTO
 *
 */
data class TalmeRenReportDTO(

    var result_url: String?,

    private var request_id: String

)
