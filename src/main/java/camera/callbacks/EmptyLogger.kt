/*
 * A fotoapparat Logger that drops every message; recordMethod only defers to the interface
 * default.
 */
package camera.callbacks

import io.fotoapparat.log.Logger

/**
 * func 104 fotoapparat 相机 不需要log回调
 */
class EmptyLogger: Logger {
    override fun recordMethod() {
        super.recordMethod()
    }

    override fun log(message: String) {
    }
}
