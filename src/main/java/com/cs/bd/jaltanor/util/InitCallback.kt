/*
 * Forwards the SDK's success or failure to setInitResult, which records the outcome and releases
 * threads waiting in isInitSuccess.
 */
package com.cs.bd.jaltanor.util

import app.logging.Logger2
import com.facesdk.face.OptimizationRecognize

/**
 * 初始化成功/失败的回调
 */
class InitCallback(private val util: FaceAppUtil) : OptimizationRecognize.Listener {

    override fun failed(i: Int) {
        Logger2.debug("FaceAppUtil") {
            "init failed - $i"
        }
        util.setInitResult(false)
    }

    override fun success(i: Int) {
        Logger2.debug("FaceAppUtil") {
            "init success - $i"
        }
        util.setInitResult(true)
    }
}
