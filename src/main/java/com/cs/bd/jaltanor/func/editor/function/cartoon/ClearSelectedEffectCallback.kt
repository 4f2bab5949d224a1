/*
 * Hides the given AutoImageView whenever it is called with a bitmap, which it otherwise ignores.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.graphics.Bitmap
import com.cs.bd.jaltanor.widget.AutoImageView
import app.ui.util.setGone

class ClearSelectedEffectCallback(
    private val view: AutoImageView
) : Function1<Bitmap, Unit> {
    override fun invoke(it: Bitmap) {
        view.setGone(true)
    }
}
