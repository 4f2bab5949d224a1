/*
 * A zero-argument function that returns its data prefixed with "upload: ".
 */
package com.cs.bd.jaltanor.statistics

class UploadMessage(private val data: String) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return "upload: $data"
    }
}
