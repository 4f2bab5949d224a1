/*
 * Decides column widths for the album grid: special-type files span the full row of three cells,
 * and ordinary files take one cell.
 */
package com.cs.bd.jaltanor.func.album

import androidx.recyclerview.widget.GridLayoutManager
import app.alliance.usage.CommonUtils

class AlbumSpanSizeLookup(private val activity: AlbumActivity) : GridLayoutManager.SpanSizeLookup() {
    private val spanCount = 3

    override fun getSpanSize(position: Int): Int {
        // An out-of-range position yields no file and falls back to the full width of 3.
        return activity.mediaFileList.getOrNull(position)?.let { file ->
            if (CommonUtils.isSpecialType(file)) {
                spanCount
            } else {
                1
            }
        } ?: spanCount
    }
}
