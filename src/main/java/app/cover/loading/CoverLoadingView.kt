package app.cover.loading

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cs.bd.jaltanor.widget.RoundImageView
import com.jaltanor.editor.R
import d.y.a.a.j.b_2

/**
 * Holds the cover URL that loadCover draws into the cover_image view of the inflated cover_loading
 * layout.
 */
class CoverLoadingView(context: Context, var coverUrl: String) : b_2(context) {


    override fun h(): Int {
        return 0
    }

    override fun j(context: Context): View {
        val view = View.inflate(context, R.layout.cover_loading, null)
        return view
    }


    var coverImage: RoundImageView? = null


    override fun a(
        previousState: Int,
        extra: Bundle?
    ) {
        r.visibility = View.GONE
    }

    override fun b(state: Int, extra: Bundle?) {
        // Codes in the first group hide the view and codes in the second show it; any other code
        // leaves visibility unchanged.
        when (state) {
            -99052,
            -99015,
            -99014,
            -99011,
            -99007 -> {
                r.visibility = View.GONE
            }
            -99050,
            -99013,
            -99010,
            -99001 -> {
                r.visibility = View.VISIBLE
            }
        }
    }

    override fun i() {
        q?.let {
            val info = it.c()
            if (info != null) {
                // States -2, -1, 0, 1 and 5 leave visibility as it is; any other state shows the
                // view only when info.a() is true.
                when (info.state) {
                    -2, -1, 0, 1, 5 -> {
                    }
                    else -> {
                        if (info.a()) {
                            r.visibility = View.VISIBLE
                        } else {
                            r.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun loadCover() {
        // Looked up on each call, so coverImage stays null until loadCover has run.
        coverImage = r.findViewById(R.id.cover_image)
        coverImage?.let {
            d.i.a.b_2.e(it.context).n(coverUrl).B(it)
        }
    }
}
