package videokit.clip;

import com.daasuu.mp4compose.composer.Mp4Composer;

/** Starts the composer for a ClipTask, trimmed to the task's range. */
public class ClipTaskRunnable implements Runnable {
    private final ClipTask task;

    public ClipTaskRunnable(ClipTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runningTask = new Mp4Composer(task.srcPath, task.destPath)
                .trim(task.startTime, task.endTime)
                .listener(task.callback)
                .start();
    }
}
