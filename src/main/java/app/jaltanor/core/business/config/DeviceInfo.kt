package app.jaltanor.core.business.config

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import org.json.JSONObject
import java.util.Locale

/**
 * The app's server host and API paths (all server calls build their URL here), and the device
 * description that signed requests carry.
 */
object DeviceInfo {
    /** Host of the function-config and AI servers. */
    @JvmField
    var host: String = "https://api.jaltanor.example"

    const val PATH_FUNCTIONS = "/public/api/v1/config/functions"
    const val PATH_CARDS = "/public/api/v1/config/card_items"
    const val PATH_AGING = "/public/api/v1/ai/aging"
    const val PATH_FUSE_FACE = "/public/api/v1/ai/fuse_face"
    const val PATH_UPLOAD = "/public/api/v1/oss/upload"

    @JvmStatic
    fun buildUrl(path: String): String = host.trimEnd('/') + "/" + path.trimStart('/')

    /** Base64 (URL-safe, no padding) of a JSON with the device's id, country, language, model and app version. */
    @JvmStatic
    fun encodeDeviceInfo(context: Context): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        val versionCode = try {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: Exception) {
            0L
        }
        val json = JSONObject()
            .put("did", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .put("country", locale.country.uppercase(Locale.ROOT))
            .put("lang", locale.language)
            .put("model", Build.MODEL ?: "")
            .put("os_version", Build.VERSION.RELEASE ?: "")
            .put("pkg", context.packageName)
            .put("cversion", versionCode)
        return Base64.encodeToString(json.toString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
