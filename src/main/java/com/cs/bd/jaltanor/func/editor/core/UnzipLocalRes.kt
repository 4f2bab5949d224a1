/*
 * Extracts bundled archive assets to app-specific external storage. Each listed asset is streamed
 * to a file, and that file is unzipped into a sibling folder ending in Temp. The Temp folder is
 * then renamed to the final folder, which gets a no-media marker, and the Temp path and copied
 * archive are deleted. A failed copy skips only that asset. An exception in the unzip steps is
 * printed and the rest of those steps for that asset are skipped.
 */
package com.cs.bd.jaltanor.func.editor.core

import android.content.Context
import android.os.Environment
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.util.kit.FileKit
import java.io.File
import java.io.FileOutputStream

/**
 * Copies every asset under local_res/cartoon to JaltaNor/resource in the app's external Downloads
 * folder, then unzips each into a folder named after the file without its extension. Returns at
 * once when the asset folder is missing or empty.
 */
fun unzipLocalRes(context: Context){
    // A null or empty listing ends the function before any output directory is created.
    val assetFilePathList = context.assets.list("local_res/cartoon") ?: return
    if(assetFilePathList.isEmpty()){return}
    assetFilePathList.forEach {
        val inputFileAbsolutePath = "local_res/cartoon/$it" //原始文件assets中的相对路径

        //复制到外部存储的路径
        val outputFileAbsolutePath = File(CommonUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "JaltaNor${File.separator}resource${File.separator}${it}").absolutePath
        // The copy keeps the asset's name, so asset x ends up at <external
        // Downloads>/JaltaNor/resource/x.
        val outputFileParentAbsolutePath = File(outputFileAbsolutePath).parent
        // The parent folders are created first because FileOutputStream cannot create missing
        // directories.
        outputFileParentAbsolutePath?.let { path: String -> File(path) }
                ?.let {
                    if(!it.exists()){
                        it.mkdirs()
                    }
                }
        //复制文件到外部存储
        val copied = try {
            // Both streams are closed by use even when a read or write throws, and an existing
            // file at the target is overwritten.
            context.assets.open(inputFileAbsolutePath).use { input -> FileOutputStream(File(outputFileAbsolutePath)).use { output ->
                val byteArray = ByteArray(1024)
                var hasReadByteCount: Int
                // read returns -1 at end of stream; only the count it reports is written, so a
                // short final chunk does not write leftover buffer bytes.
                while ((input.read(byteArray).also { byteCount -> hasReadByteCount = byteCount }) != -1) {
                    //将内容写入指定的输出流中
                    output.write(byteArray, 0, hasReadByteCount)
                }
                output.flush()
            }}
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if(!copied){
            // This skips only the current asset, not the remaining ones.
            return@forEach
        }
        val parentPathName = FileKit.getParentDirectory(outputFileAbsolutePath).absolutePath //父目录路径
        val fileNameWithoutExtension = FileKit.getFileNameWithoutExtension(outputFileAbsolutePath) //文件名（不含扩展名）
        // The final folder sits beside the copied archive, and the unzip goes first to the same
        // path with Temp appended.
        val templateFilePath = "${parentPathName}/${fileNameWithoutExtension}" //解压后的最终路径
        val tempPath = "${templateFilePath}Temp"
        // Unzipping into Temp and renaming afterwards means the final folder path is only used
        // once extraction has finished.
        try {
            FileKit.unzipFile(File(outputFileAbsolutePath), tempPath)
            FileKit.renameFile(tempPath, templateFilePath)
            FileKit.createNoMediaFile(templateFilePath)
            FileKit.deleteFile(tempPath)
            FileKit.deleteFile(outputFileAbsolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
