/*
 * A process-wide singleton fetches the URL over HttpURLConnection on a small pool and decodes the
 * response body into a Bitmap. It then hands the listener either the bitmap or a failure message,
 * on the main looper.
 */
package ad.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an ad's image (icon, picture) from its URL off the main thread; the listener hears the result on the main thread. */
public final class ImageLoader {

    public interface Listener {
        void onLoaded(Bitmap bitmap);

        void onFailed(String message);
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * At most two loads run at once; any further calls wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private ImageLoader() {
    }

    public void load(final String url, final Listener listener) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Both the connect and the read give up after ten seconds, which ends in the
                // IOException branch.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                // decodeStream returns null for a body it cannot decode, so that case becomes a
                // failure whose message names the URL.
                if (bitmap == null) {
                    error = "not an image: " + url;
                }
            } catch (IOException | RuntimeException e) {
                // String.valueOf turns a null exception message into the text "null", so on
                // failure the message passed on is never null.
                error = String.valueOf(e.getMessage());
            }
            final Bitmap result = bitmap;
            final String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                // With a null listener the download still runs, but its result is dropped.
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onLoaded(result);
                } else {
                    listener.onFailed(message);
                }
            });
        });
    }
}
