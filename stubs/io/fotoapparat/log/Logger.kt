// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): where the camera writes its log.
package io.fotoapparat.log

interface Logger {
    /** Logs the name of the camera method being run. */
    fun recordMethod() {
        val caller = Thread.currentThread().stackTrace.getOrNull(3)
        if (caller != null) log("${caller.className}: ${caller.methodName}")
    }

    fun log(message: String)
}

fun none(): Logger = object : Logger {
    override fun recordMethod() {}
    override fun log(message: String) {}
}
