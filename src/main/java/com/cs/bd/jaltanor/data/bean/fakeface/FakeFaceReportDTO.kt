package com.cs.bd.jaltanor.data.bean.fakeface

/**
 * FakeFaceReportDTO
 *
 */
data class FakeFaceReportDTO(

	private var request_id: String,

	/**
	 * 最终结果url
	 */
	var result_url: String?

)
