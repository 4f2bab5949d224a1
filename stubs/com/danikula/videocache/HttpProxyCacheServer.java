// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache). No local proxy is
// run here: getProxyUrl gives the file URI of the URL's cache file when it is fully cached, else the
// original URL, which the player then reads directly.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.headers.HeaderInjector;
import com.danikula.videocache.sourcestorage.SourceInfoStorageFactory;

import java.io.File;
import java.io.IOException;

public class HttpProxyCacheServer {
    private final Config config;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context).buildConfig());
    }

    public HttpProxyCacheServer(Config config) {
        this.config = config;
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (allowCachedFileUri && isCached(url)) {
            File cacheFile = config.generateCacheFile(url);
            try {
                config.diskUsage.touch(cacheFile);
            } catch (IOException ignored) {
                // the file stays usable though it was not marked as used
            }
            return Uri.fromFile(cacheFile).toString();
        }
        return url;
    }

    public boolean isCached(String url) {
        if (url == null) throw new NullPointerException("Url can't be null!");
        File file = config.generateCacheFile(url);
        // This stub also requires the file to be non-empty. The library's isCached checks only
        // that the cache file exists.
        return file.exists() && file.length() > 0;
    }

    public File getCacheFile(String url) {
        return config.generateCacheFile(url);
    }

    public void shutdown() {
        // Only the source storage is released here. The library's shutdown also stops its proxy
        // server thread and closes client connections.
        config.sourceInfoStorage.release();
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;
        private final Context context;
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new TotalSizeLruDiskUsage(DEFAULT_MAX_SIZE);
        private HeaderInjector headerInjector = new EmptyHeadersInjector();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // This stub always uses the app's internal cache directory. The library prefers the
            // app's external cache directory when one is available.
            this.cacheRoot = new File(this.context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            diskUsage = new TotalSizeLruDiskUsage(maxSize);
            return this;
        }

        public Builder headerInjection(HeaderInjector injector) {
            headerInjector = injector;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(buildConfig());
        }

        private Config buildConfig() {
            return new Config(cacheRoot, fileNameGenerator, diskUsage,
                    SourceInfoStorageFactory.newSourceInfoStorage(context), headerInjector);
        }
    }
}
