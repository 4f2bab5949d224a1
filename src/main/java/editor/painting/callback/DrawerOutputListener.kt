/*
 * Relays a finished encode to the drawer: onComplete hands the file to completeCallback, while
 * progress and error reports do nothing here.
 */
package editor.painting.callback

import com.cs.bd.jaltanor.core.encoder.TextureVideoBaseMaker
import com.cs.bd.jaltanor.func.painting.render.PaintingDrawer
import java.io.File

class DrawerOutputListener(val drawer: PaintingDrawer) :
    TextureVideoBaseMaker.Callback {

    override fun onComplete(file: File) {
        drawer.completeCallback.invoke(file)
    }

    override fun onProgress(progress: Float, time: Long) {
    }

    override fun onError() {
    }
}
