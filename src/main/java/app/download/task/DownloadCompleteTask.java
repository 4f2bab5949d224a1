/*
 * Runnable that reports a finished download to an Observer. Its run method hands one TaskData with
 * the stored URL, state COMPLETE, progress 100, an empty string, null and the stored file name.
 */
package app.download.task;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.util.download.DownloadState;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteTask implements Runnable {
    public final String fileName;
    public final Observer observer;
    public final String url;

    public DownloadCompleteTask(Observer observer, String url, String fileName) {
        this.observer = observer;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Observer observer = this.observer;
        String url = this.url;
        String fileName = this.fileName;
        // Kotlin null checks: a null observer or URL throws before onChanged is reached.
        Intrinsics.checkNotNullParameter(observer, "$this_run");
        Intrinsics.checkNotNullParameter(url, "$url");
        observer.onChanged(new TaskData(url, DownloadState.COMPLETE, 100, "", null, fileName));
    }
}
