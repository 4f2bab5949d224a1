/*
 * Produces a log message that reports the expired flag, building the text only when the function
 * is invoked.
 */
package com.cs.bd.jaltanor.func.user.viewmodel

class CheckVipStatusLog(private val result: Boolean) : () -> String {
    override fun invoke(): String {
        return "checkVipStatus isExpired: $result"
    }
}
