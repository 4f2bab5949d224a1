package app.push.region

import android.os.Build

/** The makers each push channel serves, and the device's own maker. */
object PushPermissionState {
    val huaweiBrands: List<String> = listOf("HUAWEI", "HONOR")
    val xiaomiBrands: List<String> = listOf("Xiaomi", "Redmi")
    val vivoBrands: List<String> = listOf("vivo", "iQOO")
    val oppoBrands: List<String> = listOf("OPPO")
    val oppoSubBrands: List<String> = listOf("realme", "OnePlus")

    class DeviceInfo(val manufacturer: String)

    fun deviceInfo(): DeviceInfo = DeviceInfo(Build.MANUFACTURER ?: "")
}
