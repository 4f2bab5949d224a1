/*
 * Holds a cartoon result's URL, output, body mask and request id.
 */
package com.cs.bd.jaltanor.data.bean.cartoon

data class CartoonReportDTO(

    var result_url: String?,

    private var output: String?,

    private var bodymask: String,

    private var request_id: String

)
