/*
 * Extracts single video frames to JPEG files and reports each outcome to a Handler. saveFrameAt
 * takes a time in milliseconds, grabs the nearest sync frame, writes it at quality 80 into the
 * given directory, and returns the file path or null. sendResult wraps a path and time in a
 * VideoEditInfo and posts it as message 0. The stopped flag is read by VideoFrameThread between
 * frames.
 */
package video.thumb;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.cs.bd.jaltanor.func.galberio.third_party.model.VideoEditInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FrameSaver
{
    public Handler handler;
    /**
     * Volatile, so a stop set from another thread is seen by the frame loop without locking.
     */
    public volatile boolean stopped;
    public FrameSaver(int id, Handler handler) {
        this.handler = handler;
    }

    public final String saveFrameAt(MediaMetadataRetriever retriever, long frameTime, String dirPath) {
        int opt = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
        // Closest-sync picks a nearby key frame, so the image can come from a slightly different
        // moment than requested.
        Bitmap bitmap = retriever.getFrameAtTime(frameTime * 1000, opt);// 传入的为微秒,1毫秒 = 1000微秒
        if (bitmap != null) {
            // The millisecond timestamp prefix keeps names distinct across runs; a frame at 1500
            // ms gets a name ending in _1500.jpeg.
            String filename = System.currentTimeMillis() + "_" + frameTime + ".jpeg";
            // 读取该字段会加载ThumbCacheUtil
            int zero = ThumbCacheUtil.ZERO;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // mkdir creates only the last level, so the parent of dirPath must already exist.
                dir.mkdir();
            }
            File saveTo = new File(dir, filename);
            try {
                FileOutputStream fos = new FileOutputStream(saveTo);
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
                // compress can report failure without throwing; raising an IOException routes it
                // to the same cleanup: delete the file, recycle the bitmap, return null.
                if (!written) {
                    throw new IOException("JPEG compression failed");
                }
            } catch (IOException e) {
                e.printStackTrace();
                saveTo.delete();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }
            String zoomPath = saveTo.getAbsolutePath();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return zoomPath;
        } else {
            return null;
        }
    }

    public final void sendResult(String path, long time) {
        VideoEditInfo info = new VideoEditInfo();
        info.path = path;
        info.time = time;
        // A null path is still posted, so the receiver gets one message per requested frame,
        // failed ones included.
        Message msg = this.handler.obtainMessage(0);
        msg.obj = info;
        this.handler.sendMessage(msg);
    }

}
