/*
 * Holds a request id and a result URL whose setters are private, with equality and hashing based
 * on both fields.
 */
package com.cs.bd.jaltanor.data.bean.videoface

class GalbeRioReportDTO {

  lateinit var request_id: String
    private set

  lateinit var result_url: String
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GalbeRioReportDTO) return false
    if (request_id != other.request_id) return false
    if (result_url != other.result_url) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the hashes as request_id times 31 plus result_url. Reading either field before it
    // is assigned throws.
    return request_id.hashCode() * 31 + result_url.hashCode()
  }

  override fun toString(): String {
    return "GalbeRioReportDTO(request_id=$request_id, result_url=$result_url)"
  }
}
