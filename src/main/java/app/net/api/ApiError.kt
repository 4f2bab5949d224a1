/*
 * Pairs an HTTP error category with its message; both are mutable.
 */
package app.net.api

import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType

class ApiError(var type:GeniusHttpErrorType,var message: String)
