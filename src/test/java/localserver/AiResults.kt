package localserver

import com.cs.bd.jaltanor.util.download.DownloadCenter
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.net.URL
import javax.imageio.ImageIO

/** Steps of the AI job tests: the AI server's result pictures, and the app's request for them. */
object AiResults {

    /** The result picture [name] the AI server made (e.g. "aging-1.jpg"). */
    fun picture(server: LocalServer, name: String): BufferedImage =
        ImageIO.read(ByteArrayInputStream(server.ai.results[name] ?: error("no result $name in ${server.ai.results.keys}")))

    /** One pixel as (r, g, b). */
    fun rgb(image: BufferedImage, x: Int, y: Int): List<Int> = image.getRGB(x, y).let { listOf(it shr 16 and 255, it shr 8 and 255, it and 255) }

    /** True when every channel of [a] is within [tolerance] of [b]. */
    fun near(a: List<Int>, b: List<Int>, tolerance: Int = 24): Boolean = a.indices.all { Math.abs(a[it] - b[it]) <= tolerance }

    /**
     * True once the app has asked DownloadCenter for the result [url] and the local server serves it there. (Aria's
     * transfer itself does not run under this JVM yet, so the tests end at the request.)
     */
    fun requested(url: String): Boolean = DownloadCenter.liveDataMap.containsKey(url) && URL(url).readBytes().isNotEmpty()

}
