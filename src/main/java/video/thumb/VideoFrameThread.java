/*
 * Runs on its own thread to pull a set number of evenly spaced frames between startTime and
 * endTime from one video. Each frame is saved through a FrameSaver and posted to the given Handler
 * as soon as it is produced. The saver's stopped flag is checked before every frame, so setting it
 * ends the loop early.
 */
package video.thumb;

import android.media.MediaMetadataRetriever;
import android.os.Handler;

public class VideoFrameThread extends Thread
{
    public long startTime, endTime;
    public int frameCount;
    public String videoPath, savePath;
    public FrameSaver saver;

    public VideoFrameThread(int id, Handler handler, String videoPath, String savePath, long startTime, long endTime, int frameCount) {
        this.videoPath = videoPath;
        this.savePath = savePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameCount = frameCount;
        this.saver = new FrameSaver(id, handler);
    }

    @Override
    public void run() {
        super.run();
        FrameSaver saver = this.saver;
        String videoPath = this.videoPath;
        String dirPath = this.savePath;
        long startTime = this.startTime;
        long endTime = this.endTime;
        int frameCount = this.frameCount;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // 相邻两帧之间的时间间隔
        long period = frameCount > 1 ? (endTime - startTime) / (frameCount - 1) : 0;
        for (int i = 0; i < frameCount; i++) {
            // On stop the loop releases the retriever and breaks, then reaches the release after
            // the loop as well; each release only prints any error.
            if (saver.stopped) {
                try {
                    retriever.release();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            // period is a long, so i * period is computed in long and large spans do not overflow
            // int.
            long time = startTime + i * period;
            if (i == frameCount - 1) {
                // When the period exceeds 1000 ms, the last frame is taken 800 ms before endTime;
                // for example, a period of 3000 and an end of 9000 give 8200.
                if (period > 1000) {
                    // 最后一帧取结束前800毫秒的画面
                    long newTime = endTime - 800;
                    String path = saver.saveFrameAt(retriever, newTime, dirPath);
                    saver.sendResult(path, newTime);
                } else {
                    String path = saver.saveFrameAt(retriever, endTime, dirPath);
                    saver.sendResult(path, endTime);
                }
            } else {
                String path = saver.saveFrameAt(retriever, time, dirPath);
                saver.sendResult(path, time);
            }
        }
        try {
            retriever.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
