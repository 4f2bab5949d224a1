/*
 * Decides what follows a face count. Zero faces, or more than one face when isSingleFace is set,
 * shows a ModelConfirmationDialog with an error message. Any other count calls onSuccess. In both
 * dialog cases the dialog view and the choose-model or retry clicks are logged through StatsLogger
 * before the caller's callback runs.
 */
package com.cs.bd.jaltanor.func.album

import androidx.appcompat.app.AppCompatActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import com.jaltanor.editor.R

fun AppCompatActivity.handleFaceCheckResult(
    startType: Int,
    topModuleId: String,
    faceCount: Int,
    onChooseModelClick: (from: String) -> Unit,
    onRetryClick: () -> Unit,
    isSingleFace: Boolean,
    onSuccess: (() -> Unit)?,
) {
    // Intro-process starts are logged with the fixed source "3", and all other starts use
    // topModuleId; for example, another start type with topModuleId "12" logs "12".
    val finalFrom = if (startType == AlbumStartType.INTRO_PROCESS.typeId) "3" else topModuleId
    when {
        // Zero faces is checked first, so it shows the no-face dialog even when isSingleFace is
        // false.
        faceCount == 0 -> {
            StatsLogger.logOperation(Keys104.Picture.album_no_face_view.name, null, null, finalFrom)
            val dialogMessage =
                this.getString(R.string.face_check_with_model_error_no_face)

            if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                StatsLogger.logOperation("ai_age_no_face_view", extraOne = "1")
            }

            ModelConfirmationDialog.newInstance(
                this,
                true,
                dialogMessage,
                onChooseModelClick = {
                    StatsLogger.logOperation(Keys104.Picture.album_no_face_click.name, null, null, finalFrom)
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        // The second argument tells the two buttons apart: "1" for choosing a
                        // model and "2" for retry.
                        StatsLogger.logOperation("ai_age_no_face_click", "1", extraOne = "1")
                    }
                    onChooseModelClick(it)
                },
                onRetryClick = {
                    StatsLogger.logOperation(Keys104.Picture.album_no_face_click.name, null, null, finalFrom)
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        StatsLogger.logOperation("ai_age_no_face_click", "2", extraOne = "1")
                    }
                    onRetryClick()
                })
        }

        // Several faces fail only when a single face is required; for example, faceCount 3 with
        // isSingleFace false falls through to the else branch and calls onSuccess.
        faceCount > 1 && isSingleFace -> {
            val dialogMessage =
                this.getString(R.string.face_check_with_model_error_too_many_face)

            if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                StatsLogger.logOperation("ai_age_no_face_view", extraOne = "1")
            }

            ModelConfirmationDialog.newInstance(
                this, true, dialogMessage,
                onChooseModelClick = {
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        StatsLogger.logOperation("ai_age_face_click", "1", extraOne = "1")
                        StatsLogger.logOperation("ai_age_no_face_click", "1", extraOne = "1")
                    }
                    onChooseModelClick(it)
                },
                onRetryClick = {
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        StatsLogger.logOperation("ai_age_face_click", "2", extraOne = "1")
                        StatsLogger.logOperation("ai_age_no_face_click", "2", extraOne = "1")
                    }
                    onRetryClick()
                })
        }

        else -> {
            // onSuccess is nullable, so with a null callback a passing count does nothing.
            onSuccess?.invoke()
        }
    }
}
