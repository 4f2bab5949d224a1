package app.math

/** Number helpers. */
object NumberUtils {
    /** Rounds to the nearest whole number (halves up). */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
