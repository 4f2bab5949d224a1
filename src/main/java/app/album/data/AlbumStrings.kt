/*
 * Reads album title strings from resources once, on first access to the object, through
 * CommonUtils.getStringRes.
 */
package app.album.data

import app.alliance.usage.CommonUtils
import com.jaltanor.editor.R

object AlbumStrings{
    val photoRollTitle: String = CommonUtils.getStringRes(R.string.DC_Home_Select_PhotoRoll_title)

    val defaultFolderName: String = CommonUtils.getStringRes(R.string.default_folder)
    /**
     * Reads the same resource as recentTitle, so both hold the same text.
     */
    val recentTitleAlias: String = CommonUtils.getStringRes(R.string.DC_PhotoSelect_Recently_title)
    val recentTitle: String = CommonUtils.getStringRes(R.string.DC_PhotoSelect_Recently_title)
    val demoTitle: String = CommonUtils.getStringRes(R.string.album_demo)

    init {
        CommonUtils.getStringRes(R.string.album_demo)
    }
}
