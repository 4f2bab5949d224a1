/*
 * Lazily builds one HttpProxyCacheServer from the danikula video cache library and returns the
 * same instance on later calls. appContext must be set before the first call. The cache config
 * stores files in a "video" folder under the app's external Movies directory, or under a computed
 * cache directory. File names come from FileNameUtils.getFileName, source info is kept in a
 * database, and no extra headers are added.
 */
package app.editor.listener

import android.content.Context
import android.os.Environment
import app.log.FileNameUtils
import android.util.Log
import com.danikula.videocache.Config
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileNameGenerator
import com.danikula.videocache.file.TotalSizeLruDiskUsage
import com.danikula.videocache.headers.EmptyHeadersInjector
import com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage
import java.io.File

object VideoCacheManager {
    private var proxyServer: HttpProxyCacheServer? = null
    var appContext: Context? = null
    fun getProxyServer(): HttpProxyCacheServer? {
        if (proxyServer != null) return proxyServer
        // With no context set and no server built yet, this throws IllegalArgumentException
        // instead of returning null.
        val context = appContext ?: throw IllegalArgumentException("init first!")

        val sourceInfoStorage = DatabaseSourceInfoStorage(context)

        /**
         * 优先使用外部存储中的应用缓存目录，不可用时回退到内部缓存目录
         */
        fun Context.getCacheDirectory(): File {
            var externalState = ""
            try {
                externalState = Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                // 获取失败时按未挂载处理
            }
            var appCacheDir: File? = null
            if (Environment.MEDIA_MOUNTED == externalState) {
                // This builds <external storage>/Android/data/<packageName>/cache. If that folder
                // is missing and mkdirs fails, the result is reset to null so the internal
                // directory is used.
                appCacheDir = File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), packageName)
                val cacheDir = File(appCacheDir, "cache")
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    Log.w("StorageUtils", "Unable to create external cache directory")
                    appCacheDir = null
                } else
                    appCacheDir = cacheDir
            }
            // Here cacheDir means Context.cacheDir, because the local val of the same name only
            // exists inside the if block above.
            if (appCacheDir == null) {
                appCacheDir = cacheDir
            }
            // This is the last fallback, a hard-coded internal path built from the package name.
            if (appCacheDir == null) {
                val cacheDirPath = "/data/data/" + packageName + "/cache/"
                Log.w("StorageUtils", "Can't define system cache directory! '${cacheDirPath}%s' will be used.")
                appCacheDir = File(cacheDirPath)
            }
            return appCacheDir
        }
        val dir = context.getCacheDirectory()
        File(dir, "video-cache")
        TotalSizeLruDiskUsage(536870912L)
        val headerInjector = EmptyHeadersInjector()
        TotalSizeLruDiskUsage(1073741824L)
        val diskUsage = NoOpDiskUsage.INSTANCE
        // If getExternalFilesDir returns null, the cache directory computed above is used as the
        // parent instead.
        val videoDir = File(appContext?.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: dir, "video")
        // The function reference is passed as the FileNameGenerator that maps each source URL to a
        // cached file name.
        val cacheFilenameGenerator = FileNameGenerator(FileNameUtils::getFileName)
        val config = Config(
            videoDir,
            cacheFilenameGenerator,
            diskUsage,
            sourceInfoStorage,
            headerInjector
        )
        // The server is stored so that the early return at the top serves every later call.
        proxyServer = HttpProxyCacheServer(config)
        return proxyServer
    }
}
