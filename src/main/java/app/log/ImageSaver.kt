package app.log

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * saveViewAsImage returns a file path below Android 10 and a MediaStore URI string from 10 on. It
 * returns null on IOException or on a failed insert.
 */
object ImageSaver {
    /**
     * 捕获 View 并保存为图片，按 Android 版本自动走不同逻辑。
     *
     * @param context      上下文
     * @param view         要捕获的 View
     * @param folderName   Android 9 及以下在公共 Pictures 目录下使用的文件夹名
     * @param fileName     文件名（不含扩展名）
     * @param format       Bitmap 压缩格式
     * @param quality      压缩质量 0-100
     * @return 文件路径或 MediaStore Uri 字符串，失败返回 null
     */
    @JvmOverloads
    fun saveViewAsImage(
        context: Context,
        view: View,               // 要截图保存的View
        folderName: String = "MyApp",  // 文件夹名称，用于保存到外部存储时的目录
        fileName: String = "img_${System.currentTimeMillis()}", // 保存的文件名（不带扩展名）
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, // 保存的图片格式，默认JPEG
        quality: Int = 90          // 压缩质量，范围0~100
    ): String? {
        // 1. 确保 View 已完成布局，如果宽或高为0，需要手动measure和layout
        if (view.width <= 0 || view.height <= 0) {
            // 测量View，获取宽高
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // An unmeasured view is sized to its unconstrained content. If either side is still 0,
            // createBitmap throws IllegalArgumentException.
            view.measure(widthSpec, heightSpec)
            // 设置View大小位置（left, top, right, bottom）
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // 2. 创建 Bitmap 对象，尺寸为 View 的宽高，使用ARGB_8888保证透明度等信息
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 3. 绑定Bitmap到Canvas，绘制View内容到Bitmap上
        val canvas = Canvas(bitmap)
        // ARGB_8888 takes 4 bytes per pixel, e.g. 1080 × 1920 is about 8.3 MB for one capture.
        view.draw(canvas)

        // 4. 保存 Bitmap 到文件
        // 使用 try-catch 捕获文件写入异常
        val savedPath: String? = try {
            // 根据Android版本选择不同保存方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore 保存到公共Pictures目录
                saveToMediaStore(context, bitmap, format, quality, "${fileName}.${format.name.lowercase()}")
            } else {
                // Android 9 及以下使用传统方式直接写文件
                saveToPictures(bitmap, folderName, "${fileName}.${format.name.lowercase()}", format, quality)
            }
        } catch (e: IOException) {
            // IO异常时打印堆栈，返回null
            e.printStackTrace()
            // Only IOException is turned into null. Other exceptions from saving reach the caller.
            null
        }

        // 5. 扫描媒体库，让系统立即看到新文件，方便图库应用识别
        savedPath?.let { path ->
            try {
                // On Android 10 and up, path is the content URI string, not a file path. Below 10
                // it is the absolute file path.
                val file = File(path)
                // 发送媒体扫描广播
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)

                // 再用MediaScannerConnection扫描
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg", "image/png", "image/webp"),
                    null
                )
            } catch (e: Exception) {
                // Scan failures are only printed, and the saved path is still returned.
                e.printStackTrace()
            }
        }

        // 6. 返回保存后的文件路径或 Uri
        return savedPath
    }

    /**
     * Android 9- 及以下，直接写入 SD 卡 Pictures 目录
     */
    fun saveToPictures(
        // 待保存的图片Bitmap
        bitmap: Bitmap,
        // 保存的文件夹名称
        folderName: String,
        // 保存的文件名，包含后缀
        fileName: String,
        // 保存的图片格式类型
        format: Bitmap.CompressFormat,
        // 压缩质量，0~100，数字越大质量越高
        quality: Int
    ): String {
        // 获取系统公共的 Pictures 目录（外部存储）
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // 创建指定文件夹对象，准备保存文件到该目录下
        val dir = File(picturesDir, folderName)
        // 如果文件夹不存在，则创建
        if (!dir.exists()) dir.mkdirs()
        // 创建目标文件对象，指定路径和文件名
        val file = File(dir, fileName)
        // 使用 FileOutputStream 以及 use 自动管理流的关闭，避免资源泄漏
        FileOutputStream(file).use { out ->
            // 将Bitmap按照指定格式和质量压缩写入输出流
            bitmap.compress(format, quality, out)
            // 刷新缓冲，确保数据写入磁盘
            out.flush()
        }
        // 返回文件绝对路径字符串
        return file.absolutePath
    }

    /**
     * Android 10+ 使用 MediaStore API 保存到公共 Pictures 目录
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun saveToMediaStore(
        // 应用上下文，用于访问 ContentResolver
        context: Context,
        // 要保存的位图对象
        bitmap: Bitmap,
        // 输出图片格式，如 JPEG、PNG、WEBP
        format: Bitmap.CompressFormat,
        // 压缩质量（0-100）
        quality: Int,
        // 文件显示名称，例如 "image.jpg"
        displayName: String
    ): String? {
        // 获取 ContentResolver，用于访问 MediaStore
        val resolver = context.contentResolver

        // 创建插入到 MediaStore 所需的参数对象
        val values = ContentValues().apply {
            // The extension and MIME type come from the format name, e.g. JPEG gives "image/jpeg"
            // and PNG gives "image/png".
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName) // 设置显示名称
            put(MediaStore.Images.Media.MIME_TYPE, "image/${format.name.lowercase()}") // 设置 MIME 类型
            // The relative path is just Pictures, so folderName has no effect on Android 10 and
            // up.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES) // 设置相对保存路径（Android 10+ 支持子目录）
        }

        // 插入一条新记录到 MediaStore.Images 表中，返回生成的 Uri
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return null  // 插入失败则直接返回 null

        // 根据 Uri 打开输出流，供写入图片数据
        resolver.openOutputStream(uri)?.use { out ->
            // 将位图按照指定格式和质量写入输出流
            bitmap.compress(format, quality, out)
        }

        // 返回插入结果的 Uri，相当于保存后的文件路径标识
        return uri.toString()
    }
}
