/*
 * Carries a result code, message and optional payload; code 0 means success, which the data
 * constructor leaves unchanged.
 */
package app.net.device

class BuyoutResult<T> {

    var code = 0
    var message: String = ""
    var data: T? = null
    val isSuccess: Boolean
        get() = code == 0

    constructor(
        responseString: String,
        data: T?
    ) {
        this.data = data
    }

    constructor(code: Int, errorString: String) {
        this.code = code
        message = errorString
    }
}
