/*
 * Pairs a possibly null output file with a share type string.
 */
package app.editor.navigation

import java.io.File

data class ShareBean(
    val outPutFile: File?,
    val shareType: String
)
