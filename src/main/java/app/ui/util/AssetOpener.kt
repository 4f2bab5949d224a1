package app.ui.util

import android.content.Context
import android.content.res.AssetManager
import java.io.InputStream

/**
 *
 * @property assetDir like an asset folder: ads
 * @property fileNames file names in asset dir, including suffix such as name.jpg
 *
 */
class AssetOpener(private val context: Context,
                  private val assetDir: String,
                  private val fileNames: Array<String>) {

    /**
     * 打开指定位置的asset文件流
     *
     * @param index 需要打开的index
     */
    fun openAsset(index: Int): InputStream? {

        // An index at or past the end returns null; a negative index throws.
        if (fileNames.size <= index)
            return null

        val filePath = "$assetDir/${fileNames[index]}"

        val manager: AssetManager = context.assets
        // Throws IOException if the asset is missing; the caller must close the stream.
        return manager.open(filePath)
    }

}
