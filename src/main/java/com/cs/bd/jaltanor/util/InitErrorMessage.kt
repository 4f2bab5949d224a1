/*
 * Builds the init-error log text lazily; the throwable must be non-null when it is invoked.
 */
package com.cs.bd.jaltanor.util

/**
 * 初始化异常
 */
class InitErrorMessage(private val e: Throwable?) : () -> String {

    override fun invoke(): String {
        return "init error - ${e!!.message}"
    }
}
