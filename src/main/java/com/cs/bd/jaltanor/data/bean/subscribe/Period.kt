/*
 * Source-retained IntDef letting lint restrict annotated Ints to four periods, Week 0 through Year
 * 3, in ascending length.
 */
package com.cs.bd.jaltanor.data.bean.subscribe

import androidx.annotation.IntDef

@IntDef(Period.Week, Period.Month, Period.Season, Period.Year)
@Retention(AnnotationRetention.SOURCE)
annotation class Period {

    companion object {

        const val Week = 0
        const val Month = 1
        const val Season = 2
        const val Year = 3
    }
}
