package app.editor.listener

import android.content.Context
import android.os.Environment
import app.log.FileNameUtils
import d.o.a.o
import java.io.File

/**
 * The proxy server is built on first use and then reused. appContext must be set before the first
 * call.
 */
object VideoCacheManager {
    private var proxyServer: d.o.a.f_2? = null
    var appContext: Context? = null
    fun getProxyServer(): d.o.a.f_2? {
        if (proxyServer != null) return proxyServer
        // Nothing is cached when this throws, so a later call made after appContext is set
        // succeeds.
        val context = appContext ?: throw IllegalArgumentException("init first!")

        val sourceInfoStorage = d.o.a.r.a_2(context)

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
                appCacheDir = File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), packageName)
                val cacheDir = File(appCacheDir, "cache")
                // If the external directory cannot be created, the internal cache directory is
                // used instead.
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    o.a.warn("Unable to create external cache directory")
                    appCacheDir = null
                } else
                    appCacheDir = cacheDir
            }
            if (appCacheDir == null) {
                appCacheDir = cacheDir
            }
            if (appCacheDir == null) {
                // This is the last fallback, used when Context.cacheDir is null. The path is built
                // from packageName.
                val cacheDirPath = "/data/data/" + packageName + "/cache/"
                o.a.warn("Can't define system cache directory! '${cacheDirPath}%s' will be used.")
                appCacheDir = File(cacheDirPath)
            }
            return appCacheDir
        }
        val dir = context.getCacheDirectory()
        File(dir, "video-cache")
        d.o.a.p.f_2(536870912L)
        val headerInjector = d.o.a.q.a_2()
        d.o.a.p.f_2(1073741824L)
        val fileListener = NoOpFileListener
        // If getExternalFilesDir returns null, File(null, "video") becomes the relative path
        // "video".
        val videoDir = File(appContext?.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video")
        val cacheFilenameGenerator = d.o.a.p.c_2(FileNameUtils::getFileName)
        val config = d.o.a.c_2(
            videoDir,
            cacheFilenameGenerator,
            fileListener,
            sourceInfoStorage,
            headerInjector
        )
        proxyServer = d.o.a.f_2(config, null)
        return proxyServer
    }
}
