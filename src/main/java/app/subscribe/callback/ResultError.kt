/*
 * Error holder that keeps its code as a string; the Int constructor converts it, and toString
 * renders Code[404]-Msg[not found].
 */
package app.subscribe.callback

/**
 * 对于错误返回的封装类。
 */
data class ResultError(val code: String, val message: String) {

    constructor(code: Int, message: String) : this(code.toString(), message)

    override fun toString(): String {
        return buildString {
            append("Code[").append(code).append("]-Msg[").append(message).append(']')
        }
    }
}
