/*
 * Reports to the stats logger how a home card image load ended. Each Glide callback measures the
 * time since the start time passed in by the caller. It then logs the same event with a success
 * flag and the card id.
 */
package app.home.card

import android.graphics.drawable.Drawable
import app.stats.StatsLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.statistics.Keys104

internal class CardImageLoadListener(
    private val startTime: Long,
    private val cardInfo: CardItemInfo
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Milliseconds are turned into seconds below; for example, 1500 ms is logged as "1.5".
        val time = System.currentTimeMillis() - startTime
        StatsLogger.logEvent(
            Keys104.Home.t000_home_pic_get_result.name,
            "0",
            (time / 1000F).toString(),
            "1", null, null,
            null, null, cardInfo.id.toString(), null
        )
        // Returning false lets Glide carry on with its normal failure handling, such as showing an
        // error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val time = System.currentTimeMillis() - startTime
        // Success sends "1" and leaves the fourth field null, while a failure sends "0" with "1"
        // there.
        StatsLogger.logEvent(
            Keys104.Home.t000_home_pic_get_result.name,
            "1",
            (time / 1000F).toString(),
            null, null, null,
            null, null, cardInfo.id.toString(), null
        )
        // False lets Glide place the drawable into the target as usual.
        return false
    }
}
