/*
 * A shared, stateless comparator over the dateAdded values of MediaSelectorFile objects, cast from
 * its Object arguments.
 */
package app.album.dispatch;

import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile;

import java.util.Comparator;

public final class MediaFileComparator implements Comparator {
    public static final MediaFileComparator instance = new MediaFileComparator();

    // Sorts newest first by dateAdded
    @Override
    public final int compare(Object o1, Object o2) {
        MediaSelectorFile mediaSelectorFile = (MediaSelectorFile) o1;
        long otherDate = ((MediaSelectorFile) o2).dateAdded;
        long date = mediaSelectorFile.dateAdded;
        // Comparing rather than subtracting keeps the long values from being narrowed to int:
        // dates 200 and 100 give -1, which puts 200 first.
        if (otherDate < date) {
            return -1;
        }
        return otherDate == date ? 0 : 1;
    }
}
