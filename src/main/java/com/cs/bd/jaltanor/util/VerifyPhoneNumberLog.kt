/*
 * Log message supplier that formats a phone number verification result.
 */
package com.cs.bd.jaltanor.util

class VerifyPhoneNumberLog(val result: Boolean) :
    Function0<Any> {
    override fun invoke(): Any {
        return "verifyPhoneNumber result: $result"
    }
}
