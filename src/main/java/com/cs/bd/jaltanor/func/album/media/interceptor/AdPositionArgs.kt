/*
 * Computes two item positions from the screen size and the inserter's interval, which serves as
 * the column count, and returns them as an IntArray when the instance is invoked.
 */
package com.cs.bd.jaltanor.func.album.media.interceptor

import album.media.insert.IntervalAdInserter as AdMediaInserter
import android.util.Size
import app.alliance.usage.CommonUtils

class AdPositionArgs(
    private val inserter: AdMediaInserter
) : () -> IntArray {

    // Returns the first and last item positions covered by the screen, offset by the ad item height
    override fun invoke(): IntArray {
        val col = inserter.interval
        val displayWidth = CommonUtils.getResources2().displayMetrics.widthPixels
        val displayHeight = CommonUtils.getResources2().displayMetrics.heightPixels
        val adWidth = CommonUtils.getResources2().displayMetrics.widthPixels
        val adHeight = (adWidth / col.toFloat()).toInt() * 2
        val adItemHeight = Size(adWidth, adHeight).height
        val itemWidth = displayWidth / col
        // With a 1080x2000 screen and 3 columns, itemWidth is 360 and adItemHeight is 720. Since
        // 2000 % 360 = 200 > 90, adRow is 1, so lastRow is 6, firstRow is 4 and the result is [12,
        // 30].
        val adRow = if (displayHeight % itemWidth > itemWidth / 4) 1 else 0
        val lastRow = (displayHeight + itemWidth * adRow) / itemWidth
        val firstRow = (displayHeight + itemWidth * adRow - adItemHeight) / itemWidth
        return intArrayOf(firstRow * col, (lastRow + firstRow) * col)
    }
}
