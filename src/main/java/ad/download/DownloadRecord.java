package ad.download;

/** One app download as the download table keeps it: the link, the file it goes to and how far it got. */
public final class DownloadRecord {
    public String url;
    public String fileName;
    public int downloadedSize;
    public int totalSize;
}
