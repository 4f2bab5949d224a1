package app.album.launch

object AlbumConfig{
    /**
     * Process-wide switch; it starts false and stays false until some code sets it.
     */
    var enabled = false

    /** True while the album screen is open. */
    var isAlbumOpen = false

    /** The user picked a demo model photo instead of their own; the same switch as [enabled]. */
    var userChooseFaceModel: Boolean
        get() = enabled
        set(value) { enabled = value }
}
