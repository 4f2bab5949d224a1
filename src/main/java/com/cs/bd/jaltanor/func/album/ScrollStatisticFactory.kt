/*
 * Factory that creates a new ScrollStatisticHelper keyed to the album slide statistic on each
 * call.
 */
package com.cs.bd.jaltanor.func.album

import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.statistics.ScrollStatisticHelper

object ScrollStatisticFactory : () -> ScrollStatisticHelper {
    override fun invoke(): ScrollStatisticHelper {
        return ScrollStatisticHelper(Keys104.RecyclerView.album_slide.name)
    }
}
