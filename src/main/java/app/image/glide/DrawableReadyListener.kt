/*
 * Glide request listener that passes each ready drawable to a callback while leaving display and
 * failure handling to Glide and the target.
 */
package app.image.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableReadyListener(private val onResourceReady: (Drawable) -> Unit) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets the target's own failure handling run as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        onResourceReady(resource)

        // False means the callback only observes, and Glide still delivers the drawable to the
        // target.
        return false
    }


}
