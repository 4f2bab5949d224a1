/*
 * Gson model for the audit state. The JSON field "state" fills auditState, which stays
 * NOT_AUDITING when absent. isAuditing is true only for the value 1.
 */
package com.cs.bd.prinerel.data.http.model.audit

import com.google.gson.annotations.SerializedName

class AuditInfo {

    @SerializedName("state")
    private var auditState = NOT_AUDITING

    fun getAuditState(): Int {
        return auditState
    }

    val isAuditing: Boolean
        /**
         * 是否处于审核模式
         */
        get() = auditState == AUDITING

    fun setAuditState(auditState: Int) {
        this.auditState = auditState
    }

    /**
     * 0 非审核模式
     * 1 审核模式
     */
    companion object {
        const val NOT_AUDITING = 0
        const val AUDITING = 1
    }
}
