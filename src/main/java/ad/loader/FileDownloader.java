package ad.loader;

/** Download of an ad's file (video, app); its listener hears the progress. */
public final class FileDownloader {

    public interface ProgressListener {
        /** Percent done, 1 to 100. */
        void onProgress(int percent);
    }

    private FileDownloader() {
    }
}
