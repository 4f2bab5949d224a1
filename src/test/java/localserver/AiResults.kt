package localserver

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** Steps of the AI job tests: the AI server's result pictures, and what the app's screens show of them. */
object AiResults {

    /** The result picture [name] the AI server made (e.g. "aging-1.jpg"). */
    fun picture(server: LocalServer, name: String): BufferedImage =
        ImageIO.read(ByteArrayInputStream(server.ai.results[name] ?: error("no result $name in ${server.ai.results.keys}")))

    /** The address of the result [name] on the material host, where the app downloads it (with Aria). */
    fun url(server: LocalServer, name: String): String = server.materials.base + "/material/ai/" + name

    /** One pixel as (r, g, b). */
    fun rgb(image: BufferedImage, x: Int, y: Int): List<Int> = image.getRGB(x, y).let { listOf(it shr 16 and 255, it shr 8 and 255, it and 255) }

    /** True when every channel of [a] is within [tolerance] of [b]. */
    fun near(a: List<Int>, b: List<Int>, tolerance: Int = 24): Boolean = a.indices.all { Math.abs(a[it] - b[it]) <= tolerance }

    /** The bitmap [view] shows, or null. */
    fun shown(view: ImageView): Bitmap? = (view.drawable as? BitmapDrawable)?.bitmap

    /**
     * True when [view] shows the result [name]: the colours of the face's middle and of a corner of the result,
     * each at the same place of the shown bitmap relative to its size.
     */
    fun shows(view: ImageView, server: LocalServer, name: String): Boolean {
        val bitmap = shown(view) ?: return false
        val image = picture(server, name)
        return listOf(0.5 to 0.475, 0.03 to 0.03).all { (fx, fy) ->
            val c = bitmap.getPixel((fx * bitmap.width).toInt(), (fy * bitmap.height).toInt())
            near(listOf(c shr 16 and 255, c shr 8 and 255, c and 255), rgb(image, (fx * image.width).toInt(), (fy * image.height).toInt()))
        }
    }
}
