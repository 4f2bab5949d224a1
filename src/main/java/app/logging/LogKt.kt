package app.logging

/** Logs the parts joined, at debug level under the tag "log". */
fun log(vararg parts: Any?) {
    Logger2.debug("log") { parts.joinToString("") }
}
