package app.bootstrap

/**
 * Time spans used by the A/B config fetch.
 */
object TimeConstants {
    /** One day in milliseconds (counts the days since the first install). */
    const val DAY_MILLIS: Long = 24 * 60 * 60 * 1000L

    /** How long a cached A/B answer stays valid: the 8-hour refresh period of the A/B configs. */
    const val CACHE_MAX_AGE_MILLIS: Int = 8 * 60 * 60 * 1000
}
