/*
 * A source-retained annotation grouping four named integer time-unit constants.
 */
package com.cs.bd.jaltanor.data.bean.buyout

@Retention(AnnotationRetention.SOURCE)
annotation class DurationTimeUnit {
    companion object {
        const val Second = 3
        const val Minute = 4
        const val Hour = 5
        const val Day = 7
    }
}
