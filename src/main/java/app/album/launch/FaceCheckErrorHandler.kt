/*
 * Coroutine exception handler that answers any uncaught face-check failure by building a no-face
 * confirmation dialog wired to the caller's callbacks.
 */
package app.album.launch

import androidx.appcompat.app.AppCompatActivity
import app.stats.StatsLogger
import com.cs.bd.jaltanor.func.album.ModelConfirmationDialog
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.jaltanor.editor.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FaceCheckErrorHandler(
    key: CoroutineExceptionHandler.Key, private val activity: AppCompatActivity, private val imagePath: String
, private val startType: Int, private val confirmCallback: (String) -> Unit, private val cancelCallback: () -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception itself is not passed on; every failure produces the same no-face tip text.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "FaceCheck Error: " + exception.message

        val tips = activity.getString(R.string.face_check_with_model_error_no_face)

        // 埋点：无人脸检测提示框显示
        if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
            // The stats event is recorded only for the intro-process start type.
            StatsLogger.logOperation("ai_age_no_face_view", extraOne = "1")
        }

        // Choosing a model confirms with the original imagePath, while the retry button runs
        // cancelCallback rather than a retry.
        ModelConfirmationDialog.newInstance(
            activity,
            true,
            tips,
            onChooseModelClick = { confirmCallback(imagePath) },
            onRetryClick = { cancelCallback() }
        )

    }


}
