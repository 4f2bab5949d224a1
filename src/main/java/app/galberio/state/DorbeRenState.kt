/*
 * Lists the UI events a face-effect screen can receive: loading changes, selected effects, face
 * count, result, toast and share page.
 */
package app.galberio.state

import androidx.annotation.StringRes
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter

sealed interface DorbeRenState {
    data class LoadingStatus(val isShow: Boolean, val useCustom: Boolean, val modelName: String) : DorbeRenState
    data class UpdateSelected(val effects: MutableList<DorbeRenAdapter.ItemData>) : DorbeRenState

    data class DetectedFaceCount(val faceCount: Int) : DorbeRenState
    data class ShowResult(val videoPath: String, val moduleId: Long, val resourceId: String) : DorbeRenState
    /**
     * It carries a string resource id, so the receiver resolves the text with its own context.
     */
    data class ShowToast(@StringRes val strId: Int) : DorbeRenState
    data class ShowSharePage(val path: String) : DorbeRenState
}
