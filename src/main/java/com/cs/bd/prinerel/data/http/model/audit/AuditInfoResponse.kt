/*
 * Gson response whose "data" field holds the AuditInfo. It stays null when the JSON has no data.
 */
package com.cs.bd.prinerel.data.http.model.audit

import com.google.gson.annotations.SerializedName

class AuditInfoResponse : ComResponse() {
    @SerializedName("data")
    private var auditInfo: AuditInfo? = null

    fun getAuditInfo(): AuditInfo? {
        return auditInfo
    }
}
