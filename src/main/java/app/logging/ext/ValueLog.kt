package app.logging.ext

import app.logging.Logger2

/** Logs [label] followed by this value, at debug level, and returns the value. */
fun <T> T.log(label: String): T {
    Logger2.debug("log") { label + this }
    return this
}
