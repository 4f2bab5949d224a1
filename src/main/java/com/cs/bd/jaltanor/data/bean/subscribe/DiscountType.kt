/*
 * Source-retained IntDef letting lint restrict annotated Ints to Discount (1) or Normal (2).
 */
package com.cs.bd.jaltanor.data.bean.subscribe

import androidx.annotation.IntDef

@IntDef(DiscountType.Discount, DiscountType.Normal)
@Retention(AnnotationRetention.SOURCE)
annotation class DiscountType {

    companion object {

        const val Discount = 1
        const val Normal = 2
    }
}
