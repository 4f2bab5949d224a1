/*
 * Builds the face-fake effect list for DorbeRenViewModel.getFunctionData from a materials API
 * result. It keeps the function whose id is FUNC_FACE_FAKE and flattens its tabs' resources into
 * unselected items. It stores them in the model and resumes the waiting coroutine.
 */
package com.cs.bd.jaltanor.func.dorberen.viewmodel

import app.jaltanor.core.business.config.AppSettings
import app.net.api.ApiResult
import com.cs.bd.jaltanor.data.bean.FunctionInfos
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetFunctionDataCallback(private val model: DorbeRenViewModel, private val continuation: CancellableContinuation<List<DorbeRenAdapter.ItemData>>) : Function1<ApiResult<FunctionInfos>, Unit> {
    override fun invoke(bean: ApiResult<FunctionInfos>) {
        val funcs = bean.data?.getFuncs()
        val funcDorbeRen = funcs?.filter { it.id == AppSettings.FUNC_FACE_FAKE }

        // Null data, a null function list or no match all resume with an empty list and leave
        // model.items unchanged.
        if (funcDorbeRen.isNullOrEmpty()) {
            continuation.resume(listOf())
        } else {
            val listResult = mutableListOf<DorbeRenAdapter.ItemData>()
            // Only the first matching function is used; tabs holding 3 and 2 resources give 5
            // items in tab order.
            funcDorbeRen[0].tabs.forEach { tabInfo ->
                tabInfo.resources.forEach { res ->
                    listResult.add(DorbeRenAdapter.ItemData(res, false))
                }
            }
            model.items = listResult
            continuation.resume(model.items)
        }
    }
}
