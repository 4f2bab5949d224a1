/*
 * Holds the editor's fixed palette of thirteen colors plus white and gray, and builds paths inside
 * a Temp folder under the app's external Pictures files dir. That folder is created when missing
 * on each request, so callers can write to a returned path straight away.
 */
package app.editor.navigation

import android.graphics.Color
import android.os.Environment
import app.alliance.usage.CommonUtils
import java.io.File

object EditorResources {
    val colors = listOf(
        Color.parseColor("#6B23FF"),
        Color.parseColor("#9123FF"),
        Color.parseColor("#D517E9"),
        Color.parseColor("#E917B3"),
        Color.parseColor("#E91D5E"),
        Color.parseColor("#E04A20"),
        Color.parseColor("#F07818"),
        Color.parseColor("#F09A18"),
        Color.parseColor("#D8C209"),
        Color.parseColor("#83BF07"),
        Color.parseColor("#08B799"),
        Color.parseColor("#13A5D6"),
        Color.parseColor("#2345FF")
    )

    val white = Color.parseColor("#FFFFFF")

    val gray = Color.parseColor("#5F5B64")

    fun colorAt(position: Int): Int {
        // Out-of-range positions clamp to the ends: -3 gives the first color, and 20 gives the
        // thirteenth.
        return colors[position.coerceIn(0, colors.size - 1)]
    }

    fun getTempDirectory(): String {
        val ctx =
            CommonUtils.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val filePath = File(ctx, "Temp").absolutePath
        val outFile = File(filePath)
        if (!outFile.exists()) {
            outFile.mkdirs()
        }
        return filePath
    }

    fun getTempFilePath(fileName: String): String {
        return "${getTempDirectory()}${File.separator}$fileName"
    }
}
