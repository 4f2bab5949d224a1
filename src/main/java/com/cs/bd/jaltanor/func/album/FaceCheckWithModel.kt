package com.cs.bd.jaltanor.func.album

import androidx.appcompat.app.AppCompatActivity
import app.album.launch.AlbumFaceCheckHelper

/**
 * Counts the faces (AlbumFaceCheckHelper), then goes on or shows the no-face / too-many-faces dialog (handleFaceCheckResult).
 */
suspend fun AppCompatActivity.faceCheckWithModel(
    imagePath: String,
    isSingleFace: Boolean,
    topModuleId: String,
    startType: Int,
    onSuccess: () -> Unit,
    onChooseModelClick: (from: String) -> Unit,
    onRetryClick: () -> Unit
) {
    val faceCount = AlbumFaceCheckHelper.countFaces(this, imagePath)
    handleFaceCheckResult(startType, topModuleId, faceCount, onChooseModelClick, onRetryClick, isSingleFace, onSuccess)
}
