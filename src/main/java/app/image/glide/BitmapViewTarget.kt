/*
 * Glide view target that shows a loaded bitmap in its ImageView and then hands the same bitmap to
 * an optional callback; clearing the load swaps in the placeholder.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.ViewTarget

open class BitmapViewTarget(view: ImageView, val callback: ((Bitmap) -> Unit)?) :
    ViewTarget<ImageView, Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setImageBitmap(resource)
        callback?.invoke(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        // The placeholder may be null, which leaves the view empty.
        view.setImageDrawable(placeholder)
    }

}
