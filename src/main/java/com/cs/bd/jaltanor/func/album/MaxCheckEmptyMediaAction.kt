/*
 * Removes the file at a given selection slot: it clears the file's flag in the main list,
 * refreshes that row, and swaps the file for an empty placeholder in both the selected list and
 * the bottom adapter.
 */
package com.cs.bd.jaltanor.func.album

import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

class MaxCheckEmptyMediaAction(private val activity: AlbumActivity) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // pos indexes the selection lists; the stored value is the file's position in
        // mediaFileList.
        val mediaSelectorFilePos: Int = activity.selectedPositions[pos]
        val file = activity.selectedFiles[pos]
        activity.mediaFileList[mediaSelectorFilePos].selected = false
        activity.albumListAdapter.notifyItemChanged(mediaSelectorFilePos)
        activity.selectedCount--
        activity.selectedFiles.remove(file)
        // Appending an empty MediaSelectorFile keeps the slot count unchanged, so three slots stay
        // three.
        activity.selectedFiles.add(MediaSelectorFile())
        activity.bottomSelectorAdapter.remove(file)
        activity.bottomSelectorAdapter.addData(MediaSelectorFile())
        activity.updateSelectionUi()
    }
}
