package com.cs.bd.jaltanor.func.album

import androidx.appcompat.app.AppCompatActivity
import app.album.launch.AlbumFaceCheckHelper

/**
 * Thin suspend wrapper; the face check and any resulting dialog run inside AlbumFaceCheckHelper.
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
    AlbumFaceCheckHelper.performFaceCheckWithModelConfirmationDialog(
        this, imagePath, false, imagePath, startType, onRetryClick, { onSuccess() }, onRetryClick
    )
}
