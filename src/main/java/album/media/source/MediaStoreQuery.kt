/*
 * Shared MediaStore constants for querying external images and videos: content URIs, a column
 * projection per table, and a cursor helper that reads an int column by name.
 */
package album.media.source

import android.database.Cursor
import android.provider.MediaStore

object MediaStoreQuery {

    val EXTERNAL_URI = MediaStore.Files.getContentUri("external")

    val IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI


    /**
     * The column order fixes cursor indices for positional reads. Reads by name through
     * getColumnInt don't depend on it.
     */
    val IMAGE_PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.DISPLAY_NAME,
    )

    val VIDEO_PROJECTION = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
    )

    /**
     * The Files-table query of images and videos together: the video columns plus MEDIA_TYPE (1 image, 3 video).
     */
    val FILE_PROJECTION = VIDEO_PROJECTION + MediaStore.Files.FileColumns.MEDIA_TYPE

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column isn't in the cursor's
     * projection.
     */
    fun Cursor.getColumnInt(name: String): Int {
        return getInt(getColumnIndexOrThrow(name))
    }

    /**
     * Both functions would compile to getColumnInt(Cursor, String). The JvmName keeps the JVM
     * signatures apart and gives Java callers columnInt.
     */
    @JvmName("columnInt")
    fun getColumnInt(cursor: Cursor, name: String): Int = cursor.getColumnInt(name)

}
