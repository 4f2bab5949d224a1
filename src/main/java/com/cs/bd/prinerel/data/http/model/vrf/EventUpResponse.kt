package com.cs.bd.prinerel.data.http.model.vrf

import com.cs.bd.prinerel.data.http.model.audit.ComResponse

/** The vrf server's answer to an event upload (error_code, error_message). */
class EventUpResponse : ComResponse()
