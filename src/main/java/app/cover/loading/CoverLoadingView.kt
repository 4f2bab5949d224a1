/*
 * A playerbase cover that shows a loading layout while the player buffers and hides it on error or
 * on certain player events. The cover view is inflated in onCreateCoverView, and the framework's
 * `view` property returns it to the handlers below. When the cover is attached, it reads the
 * current player state to set its starting visibility. loadCover puts coverUrl into the layout's
 * image through Glide. It can only be called once the cover view exists.
 */
package app.cover.loading

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cs.bd.jaltanor.widget.RoundImageView
import com.jaltanor.editor.R
import com.kk.taurus.playerbase.receiver.BaseCover

class CoverLoadingView(context: Context, var coverUrl: String) : BaseCover(context) {


    override fun getCoverLevel(): Int {
        return 0
    }

    override fun onCreateCoverView(context: Context): View {
        val view = View.inflate(context, R.layout.cover_loading, null)
        return view
    }


    var coverImage: RoundImageView? = null


    /**
     * Any error event hides the loading layout, so it does not stay on screen over a failed
     * player.
     */
    override fun onErrorEvent(
        previousState: Int,
        extra: Bundle?
    ) {
        view.visibility = View.GONE
    }

    override fun onPlayerEvent(state: Int, extra: Bundle?) {
        // Event codes in the first group hide the layout and codes in the second group show it.
        // All other events leave visibility unchanged.
        when (state) {
            -99052,
            -99015,
            -99014,
            -99011,
            -99007 -> {
                view.visibility = View.GONE
            }
            -99050,
            -99013,
            -99010,
            -99001 -> {
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onCoverAttachedToWindow() {
        run {
            val info = playerStateGetter
            if (info != null) {
                // States -2, -1, 0, 1 and 5 leave visibility as it is; any other state shows the
                // view only when info.isBuffering is true.
                when (info.state) {
                    -2, -1, 0, 1, 5 -> {
                    }
                    else -> {
                        if (info.isBuffering) {
                            view.visibility = View.VISIBLE
                        } else {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * coverImage stays null until this runs. After that it refers to the cover_image view in the
     * inflated layout.
     */
    fun loadCover() {
        coverImage = view.findViewById(R.id.cover_image)
        coverImage?.let {
            com.bumptech.glide.Glide.with(it.context).load(coverUrl).into(it)
        }
    }
}
