/*
 * Mirrors a path from the app's assets into an external files directory, walking subfolders
 * recursively. The target root is resolved once when the companion loads, and each call lists the
 * asset path: a non-empty listing means a folder, which is created and descended into, otherwise
 * the path is streamed into a file unless a non-empty copy already exists.
 */
package com.cs.bd.jaltanor.util

import android.content.Context
import app.alliance.usage.GlobalApp
import app.common.TextFormatUtils
import app.logging.Logger2
import java.io.File
import java.io.FileOutputStream

/**
 * 将本地的assets文件下的资源文件拷贝到手机文件中
 */

class AssetsUtil {
    companion object {
        /**
         * When the external files directory is unavailable, falls back to a file built by
         * TextFormatUtils, creating its folders if missing.
         */
        val externalDir = GlobalApp().getExternalFilesDir("")?.absolutePath ?: let {
            val externalDir = TextFormatUtils.createFile("", "filePath", "")
            if (!externalDir.exists()) {
                externalDir.mkdirs()
            }
            return@let externalDir.absolutePath
        }

        fun copyAssetsDirToPhone(context: Context, localAssetsPath: String) {
            var startPath = localAssetsPath
            try {
                val assetFiles: Array<String> =
                    context.assets.list(localAssetsPath)!!
                if (assetFiles.isNotEmpty()) { // 如果是一个目录 Path
                    File(externalDir, localAssetsPath).mkdirs()
                    for (asset in assetFiles) {
                        val path = startPath + File.separator + asset
                        // Errors are caught inside each recursive call, so one failing entry does
                        // not stop its siblings from being copied.
                        copyAssetsDirToPhone(context, path)
                        // 回到当前目录，继续处理下一个子项
                        startPath = path.substring(0, path.lastIndexOf(File.separator))
                    }
                } else { // 如果是一个文件
                    GlobalApp().assets.open(startPath).use { inputStream ->
                    val file = File(externalDir, startPath)
                    Logger2.warn("AssetsUtil-copyAssetsToPhone") {"newPath: $file"}
                    // An existing file with any content is left as is, so repeated calls skip
                    // files already copied.
                    if (!file.exists() || file.length() == 0L) {
                        FileOutputStream(file).use { out ->
                        val buffer = ByteArray(1024)
                        var byteCount: Int
                        while (inputStream.read(buffer).also { byteCount = it } != -1) {
                            out.write(buffer, 0, byteCount)
                        }
                        out.flush()
                        }
                        Logger2.warn("AssetsUtil-copyAssetsToPhone") {"Copy Finish"}
                    } else {
                        Logger2.warn("AssetsUtil-copyAssetsToPhone") {"No need to copy files"}
                    }
                    }
                }
            } catch (e: Exception) {
                Logger2.warn("AssetsUtil-copyAssetsToPhone") {"Copy Error, info: $e"}
            }
        }
    }
}
