/*
 * Orders AlbumFolder objects by the integer code that MediaDBStore.getFolderCode returns, with the
 * largest code first. Each comparison asks the store given at construction for both codes, and
 * both arguments must be AlbumFolder instances or the casts throw ClassCastException.
 */
package album.media.source;

import app.album.data.AlbumFolder;
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class MediaDBComparator implements Comparator {
    public final MediaDBStore store;

    public MediaDBComparator(MediaDBStore mediaDBStore) {
        this.store = mediaDBStore;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        MediaDBStore mediaDBStore = this.store;
        AlbumFolder albumFolder = (AlbumFolder) o1;
        AlbumFolder albumFolder2 = (AlbumFolder) o2;
        Intrinsics.checkNotNullParameter(mediaDBStore, "this$0");
        Intrinsics.checkNotNullExpressionValue(albumFolder2, "o2");
        int folderCode = mediaDBStore.getFolderCode(albumFolder2);
        Intrinsics.checkNotNullExpressionValue(albumFolder, "o1");
        // The arguments are swapped here: if o1 has code 3 and o2 has code 5, compare(5, 3)
        // returns 1, so o1 sorts after o2.
        return Intrinsics.compare(folderCode, mediaDBStore.getFolderCode(albumFolder));
    }
}
