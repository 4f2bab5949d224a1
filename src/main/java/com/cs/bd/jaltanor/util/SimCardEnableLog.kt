/*
 * Log message supplier that formats SIM availability when invoked.
 */
package com.cs.bd.jaltanor.util

class SimCardEnableLog(val ans: Boolean) : Function0<Any> {
    override fun invoke(): Any {
        return "sim卡是否可用:$ans"
    }
}
