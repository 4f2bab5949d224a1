/*
 * Forwards each ApiResult of GalbeRioReportDTO unchanged to the wrapped function, giving a named
 * callable type in place of a lambda.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

import com.cs.bd.jaltanor.data.bean.videoface.GalbeRioReportDTO
import app.net.api.ApiResult

class SwapFaceCallback(
    private val function: (ApiResult<GalbeRioReportDTO>) -> Unit
) : (ApiResult<GalbeRioReportDTO>) -> Unit {
    override fun invoke(it: ApiResult<GalbeRioReportDTO>) {
        function.invoke(it)
    }
}
