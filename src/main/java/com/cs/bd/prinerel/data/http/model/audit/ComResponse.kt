/*
 * Base Gson response. error_code fills status, which only deserialization sets, and error_message
 * fills a private message.
 */
package com.cs.bd.prinerel.data.http.model.audit

import com.google.gson.annotations.SerializedName

open class ComResponse {
    @SerializedName("error_code")
    var status: Int = 0
        private set

    @SerializedName("error_message")
    private var message: String? = null

}
