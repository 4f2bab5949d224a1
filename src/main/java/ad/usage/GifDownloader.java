/*
 * A singleton streams the URL into the app cache directory as filename plus ".gif", one download
 * at a time on a single background thread. It then posts either the file or a failure message to
 * the listener on the main looper. A failed download deletes the partly written file.
 */
package ad.usage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads an ad's GIF into the app's cache directory; the listener hears the result on the main thread. */
public final class GifDownloader {

    public interface Listener {
        void onDownloaded(File file);

        void onFailed(String message);
    }

    private static final GifDownloader INSTANCE = new GifDownloader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static GifDownloader getInstance() {
        return INSTANCE;
    }

    private GifDownloader() {
    }

    public void download(Context context, String url, String filename, Listener listener) {
        // The path is fixed before the task is queued, and a later download with the same filename
        // writes over the same file.
        File file = new File(context.getCacheDir(), filename + ".gif");
        executor.execute(() -> {
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The loop copies in 8 KB chunks until read reports the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Any failure, including an HTTP error status that makes getInputStream throw,
                // deletes what was written, so a partial file is never handed to onDownloaded.
                error = String.valueOf(e.getMessage());
                file.delete();
            }
            final String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                // Success is judged only by the absence of an error message; on failure
                // String.valueOf makes that message non-null.
                if (message == null) {
                    listener.onDownloaded(file);
                } else {
                    listener.onFailed(message);
                }
            });
        });
    }
}
