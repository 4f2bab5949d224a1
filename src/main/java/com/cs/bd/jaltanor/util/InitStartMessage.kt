/*
 * Supplies the fixed log text for the start of face initialisation, in the message-lambda shape.
 */
package com.cs.bd.jaltanor.util

/**
 * 人脸扫描初始化开始
 */
object InitStartMessage : () -> String {

    override fun invoke(): String {
        return "tryInitFaceApp : start init"
    }

}
