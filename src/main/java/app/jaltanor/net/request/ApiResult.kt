package app.jaltanor.net.request

/**
 * Result of a payment-server call: either an error (code and message) or the response body with its
 * parsed data. Success means the error code is 0.
 */
class ApiResult<T> {

    var errorCode: Int = 0
        private set
    var errorMessage: String = ""
        private set
    var response: String? = null
        private set
    var data: T? = null
        private set

    constructor(code: Int, msg: String) {
        errorCode = code
        errorMessage = msg
    }

    constructor(response: String, data: T?) {
        this.response = response
        this.data = data
    }

    fun isSuccess(): Boolean = errorCode == 0
}
