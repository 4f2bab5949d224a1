/*
 * Polls a readiness check and calls back once it passes or the retries run out. ReadyChecker
 * reposts itself with postToMain until it reaches a result.
 */
package com.bytedance.msdk.adapter.topon

import com.bytedance.msdk.adapter.common.postToMain

object TopOnCustomLoaderUtils {

    fun waitForAdReady(
        isAdReady: () -> Boolean,
        onReadyOrTimeout: () -> Unit,
    ) = waitForAdReady(isAdReady, onReadyOrTimeout, onReadyOrTimeout)

    fun waitForAdReady(
        isAdReady: () -> Boolean,
        onReady: () -> Unit,
        onTimeout: () -> Unit,
        checkInterval: Long = 300,
        checkCount: Int = 3,
    ) {
        ReadyChecker(
            isAdReady = isAdReady,
            onReady = onReady,
            onTimeout = onTimeout,
            checkInterval = checkInterval,
            checkCount = checkCount
        ).run()
    }

    class ReadyChecker(
        private val isAdReady: () -> Boolean,
        private val onReady: () -> Unit,
        private val onTimeout: () -> Unit,
        private val checkInterval: Long,
        private val checkCount: Int,
    ) : Runnable {

        /**
         * Starts at -1 so the first run counts as 0. With checkCount 3, readiness is tested four
         * times, spanning three 300 ms delays, or about 900 ms, before onTimeout.
         */
        private var mCount = -1

        override fun run() {
            mCount++
            if (isAdReady()) {
                onReady.invoke()
            } else if (mCount >= checkCount) {
                // Only one callback fires per checker, and once either fires, no further posting
                // occurs.
                onTimeout.invoke()
            } else {
                postToMain(this, checkInterval)
            }
        }
    }
}
