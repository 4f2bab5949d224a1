/*
 * Report result with a nullable URL and a request id; only resultUrl is readable.
 */
package com.cs.bd.jaltanor.data.bean.jalvolin

data class JalvoLinReportDTO(private var result_url: String?, private var request_id: String) {
    val resultUrl: String? get() = result_url

}
