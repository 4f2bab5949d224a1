/*
 * Uploads a source video through the view model and acts on the returned string. Text containing
 * "timeout" hides progress and the face-detect panel and shows a toast. Other non-blank text
 * starts face checking on the IO dispatcher. Blank text only hides progress.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import app.log.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun VideoEditorActivity.uploadSourceVideo(srcPath: String) {
    videoEditorViewModel.uploadVideo(srcPath) {
        Logger2.debug("VideoEditor_Upload_OssVideoUrl") { it }
        // The timeout check comes first, so a non-blank string containing "timeout" never reaches
        // face checking.
        if (it.contains("timeout")) {
            // 上传视频超时
            binding!!.also {
                hideProgress()
                it.flVideoFaceDetect.visibility = View.GONE
                ToastUtils.show("Upload TimeOut")
            }
        } else if (!it.isBlank()) {
            lifecycleScope.launch(Dispatchers.IO) { checkVideoFace(it) }
        } else {
            hideProgress()
        }
    }
}
