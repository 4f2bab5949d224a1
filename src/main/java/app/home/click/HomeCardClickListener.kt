/*
 * Routes a cover click from the home adapter to the activity's card handler. Only the card info is
 * passed on, and it may be null.
 */
package app.home.click

import android.widget.FrameLayout
import app.editor.listener.VideoPlayer
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.home.adapter.HomeAdapter
import com.cs.bd.jaltanor.func.home.ui.HomeActivity

class HomeCardClickListener(private val activity: HomeActivity): HomeAdapter.CoverClickListener {
    override fun onCoverClick(videoContainer: FrameLayout, position: Int, assistPlayer: VideoPlayer, cardItemInfo: CardItemInfo?) {
        // The container, position and player given by the adapter do not reach the activity.
        activity.onCardItemInfoClick(cardItemInfo)
    }
}
