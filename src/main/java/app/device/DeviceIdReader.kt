package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.util.Locale

/**
 * Reads the device's ids, locale, app version and network type for the requests and statistics.
 * "UNKNOW" stands for a value that cannot be read (no id, no network).
 */
object DeviceIdReader {
    const val UNKNOWN = "UNKNOW"

    /** The tracker's generated id, created once per process when first needed. */
    @JvmField
    var guid: String? = null

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The device id: the Android id, or "UNKNOW" when it cannot be read. */
    @JvmStatic
    fun getDeviceId(context: Context): String = getAndroidId(context).ifEmpty { UNKNOWN }

    /** The advertising id needs Google Play services, which this build has not: empty. */
    @JvmStatic
    fun getGoogleAdId(context: Context): String = ""

    @JvmStatic
    fun getInstallTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }

    @JvmStatic
    fun getCountry(context: Context): String =
        (context.resources.configuration.locales.get(0) ?: Locale.getDefault()).country.uppercase(Locale.ROOT)

    /** The SIM's country code in upper case, "" without a SIM. */
    @JvmStatic
    fun getSimCountry(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager)
            ?.simCountryIso.orEmpty().uppercase(Locale.ROOT)

    /** The screen size in pixels, "width*height". */
    @JvmStatic
    fun getResolution(context: Context): String =
        context.resources.displayMetrics.let { "${it.widthPixels}*${it.heightPixels}" }

    @JvmStatic
    fun getLang(): String = Locale.getDefault().language

    @JvmStatic
    fun getLanguage(): String = getLang()

    /** Language and country, e.g. "zh_CN". */
    @JvmStatic
    fun getLocal(context: Context): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        return "${locale.language}_${locale.country}"
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun getVersionNumber(context: Context): Int = getVersionCode(context)

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The active network: "WIFI", "MOBILE", "ETHERNET", "OTHER", or "UNKNOW" when there is none. */
    @JvmStatic
    fun getNetType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return UNKNOWN
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return UNKNOWN
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
