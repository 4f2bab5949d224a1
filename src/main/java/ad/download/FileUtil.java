package ad.download;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** The file's length in bytes; 0 when it does not exist. */
    public static long fileSize(File file) {
        return file.isFile() ? file.length() : 0L;
    }
}
