package ad.download;

/** Download of an ad's app; the callback hears how it ends. */
public final class Downloader {

    public interface Callback {
        void onDownloadStarted(String url);
    }

    private Downloader() {
    }
}
