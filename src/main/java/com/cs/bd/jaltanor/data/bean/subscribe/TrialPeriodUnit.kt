/*
 * Source-retained IntDef for a trial-length unit: Hour (0) or Day (1).
 */
package com.cs.bd.jaltanor.data.bean.subscribe

import androidx.annotation.IntDef

@IntDef(TrialPeriodUnit.Hour, TrialPeriodUnit.Day)
@Retention(AnnotationRetention.SOURCE)
annotation class TrialPeriodUnit {

    companion object {

        const val Hour = 0
        const val Day = 1
    }
}
