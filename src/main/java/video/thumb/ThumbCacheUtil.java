/*
 * Supplies the on-disk directory for video thumbnails. It uses the external cache when external
 * storage is mounted and the internal cache otherwise, creating small_video/thumb inside it. The
 * static initializer reads screen metrics through AppResourceUtil when the class first loads.
 */
package video.thumb;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class ThumbCacheUtil {

    public final static int ZERO;

    // 获取视频缩略图本地缓存目录地址
    public static String getThumbDir(Context context) {
        File cacheFile;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheFile = context.getExternalCacheDir();// 获取系统管理的sd卡缓存文件
        } else {
            cacheFile = context.getCacheDir();
        }
        File videoCacheDir = new File(cacheFile.getAbsolutePath() + File.separator + "small_video" + File.separator + "thumb");
        if (!videoCacheDir.exists()) {
            // mkdirs creates every missing level of the path, not just the last one.
            videoCacheDir.mkdirs();
        }
        return videoCacheDir.getAbsolutePath();
    }

    static {
        // ZERO is assigned here, not as a constant, so reading it from FrameSaver forces this
        // block to run on first use.
        ZERO = 0;
        final int screenWidth = AppResourceUtil.getScreenWidth() - AppResourceUtil.dp(16);
        int frameCount = screenWidth / 10;
        AppResourceUtil.dp(62);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
