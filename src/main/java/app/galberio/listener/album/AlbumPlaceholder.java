/*
 * An empty class with no fields or methods.
 */
package app.galberio.listener.album;

public class AlbumPlaceholder {
}
