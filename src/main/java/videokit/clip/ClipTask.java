package videokit.clip;

import com.daasuu.mp4compose.composer.Mp4Composer;

import java.util.concurrent.ExecutorService;

/**
 * One clip job: copies [startTime, endTime] (ms) of srcPath into destPath through Mp4Composer,
 * reporting to callback. The caller runs it once on executor with ClipTaskRunnable; runningTask
 * holds the composer while it works.
 */
public class ClipTask {
    public final String srcPath;
    public final String destPath;
    public long startTime;
    public long endTime;
    public boolean multiInput;
    public boolean reserveTarget;
    public boolean transcode;
    public Mp4Composer.Listener callback;
    public volatile Mp4Composer runningTask;
    public ExecutorService executor;

    public ClipTask(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void cancel() {
        Mp4Composer task = runningTask;
        if (task != null) task.cancel();
    }
}
