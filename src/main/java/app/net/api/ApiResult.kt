/*
 * Holds either parsed data or an ApiError, set by the chosen constructor, and leaves the other
 * null. The three-argument form ignores extra and leaves message null.
 */
package app.net.api

import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType

class ApiResult<T> {
    var message:String? = null
    var data: T? = null
    var error: ApiError? = null

    constructor(data: T, message: String) {
        this.data = data
        this.message = message
    }

    constructor(error: ApiError, message: String) {
        this.error = error
        this.message = message
    }

    constructor(errorType: GeniusHttpErrorType, errorMsg: String, extra: String?) {
        this.error = ApiError(errorType, errorMsg)
        message = null
    }
}
