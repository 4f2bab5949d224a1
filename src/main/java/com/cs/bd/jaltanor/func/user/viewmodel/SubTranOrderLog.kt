/*
 * Produces a log message from the SubTranOrder's string form, building it only when the function
 * is invoked.
 */
package com.cs.bd.jaltanor.func.user.viewmodel

import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder

class SubTranOrderLog(private val subTranOrder: SubTranOrder) : () -> String {
    override fun invoke(): String {
        return "toSubTransOrder: $subTranOrder"
    }
}
