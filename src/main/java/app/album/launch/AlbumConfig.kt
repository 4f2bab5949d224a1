package app.album.launch

object AlbumConfig{
    /**
     * Process-wide switch; it starts false and stays false until some code sets it.
     */
    var enabled = false
}
