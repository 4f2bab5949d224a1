/*
 * Observes download task updates for a cartoon result and branches on the task state's ordinal: it
 * restarts the download, reports a failure, or on completion logs timings and file size and passes
 * the file path to the filter's onProcess callback. The filter supplies the download and
 * compression start timestamps used for timing, so both must be set before the task completes. Any
 * other state is ignored.
 */
package app.cartoon.listeners;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFilter;
import com.cs.bd.jaltanor.func.editor.function.cartoon.ResultDownloadFailedMessage;
import com.cs.bd.jaltanor.func.editor.function.cartoon.ResultDownloadSucceededMessage;
import com.cs.bd.jaltanor.func.editor.function.cartoon.ResultDownloadSpendTimeMessage;
import com.cs.bd.jaltanor.func.editor.function.cartoon.ResultFileSizeMessage;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.download.DownloadCenter;

import app.logging.Logger2;
import app.stats.StatsLogger;
import app.download.task.TaskData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CartoonDownloadObserver implements Observer {
    public final CartoonFilter filter;

    public CartoonDownloadObserver(CartoonFilter cartoonFilter) {
        this.filter = cartoonFilter;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1;
        CartoonFilter cartoonFilter = this.filter;
        TaskData taskData = (TaskData) obj;
        Intrinsics.checkNotNullParameter(cartoonFilter, "this$0");
        Intrinsics.checkNotNullExpressionValue(taskData, "task");
        // States are matched by enum ordinal, so reordering the task state enum changes which
        // branch runs.
        switch (taskData.state.ordinal()) {
            case 5:
            case 8:
                // Ordinals 5 and 8 start the same URL again through the shared DownloadCenter
                // instead of ending the run.
                DownloadCenter.INSTANCE.startDownload(taskData.url, null, null);
                return;
            case 6:
                Logger2.Companion.warn("CartoonTag", null, new ResultDownloadFailedMessage(taskData));
                CartoonFilter.Args args = cartoonFilter.getArgs();
                // A failure still invokes onProcess, with null; a missing Args or callback is
                // skipped without error.
                if (args != null && (function1 = args.onProcess) != null) {
                    function1.invoke(null);
                    return;
                }
                return;
            case 10:
                long currentTimeMillis = System.currentTimeMillis() - cartoonFilter.getDownloadStartTime();
                String str = taskData.filePath;
                // File size in bytes as text; when the task has no file path, a fixed placeholder
                // string is logged instead.
                String valueOf = str != null ? String.valueOf(new File(str).length()) : null;
                if (valueOf == null) {
                    valueOf = "路径为空";
                }
                Logger2.Companion.debug("CartoonTag", null, new ResultDownloadSucceededMessage(taskData));
                Logger2.Companion.debug("CartoonTag", null, new ResultDownloadSpendTimeMessage(currentTimeMillis));
                Logger2.Companion.debug("CartoonTag", null, new ResultFileSizeMessage(valueOf));
                // Elapsed milliseconds are divided by 100, giving tenths of a second: a 2500 ms
                // download is reported as 25, formatted by the filter's decimal format.
                StatsLogger.logOperation(Keys104.Cartoon.cartoon_download.name(), cartoonFilter.getMDecimalFormat().format(Float.valueOf(((float) currentTimeMillis) / 100.0f)), null, null, null, null, null, null, null, null);
                // Same unit, but measured from getCompressStartTime instead of the download start.
                StatsLogger.logOperation(Keys104.Cartoon.cartoon_effect_return.name(), cartoonFilter.getMDecimalFormat().format(Float.valueOf(((float) (System.currentTimeMillis() - cartoonFilter.getCompressStartTime())) / 100.0f)), null, null, null, null, null, null, null, null);
                CartoonFilter.Args args2 = cartoonFilter.getArgs();
                if (args2 != null && (function1 = args2.onProcess) != null) {
                    // filePath is passed through as is, so the callback can receive null here too.
                    function1.invoke(taskData.filePath);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
