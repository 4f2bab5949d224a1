package app.logging

/**
 * Minimalistic logging API for Kotlin.
 */
class Logger2 {
    companion object {
        /**
         * A shared empty array means that with no sinks each call loops zero times and allocates
         * nothing.
         */
        private val emptySinks = emptyArray<LogSink>()
        private val sinkList = mutableListOf<LogSink>()

        @Volatile
        private var sinks = emptySinks

        /**
         * Sends each call on to every current sink. The message lambda is passed unevaluated, so
         * each sink decides whether to build the text.
         */
        private val composite: LogSink = object : LogSink() {
            override fun verbose(tag: String?, throwable: Throwable?, lazyMessage: () -> Any?) {
                // The array is read once when the loop starts, so reassigning sinks mid-loop does
                // not change this call.
                for (sink in sinks) sink.verbose(tag, throwable, lazyMessage)
            }

            override fun debug(tag: String?, throwable: Throwable?, lazyMessage: () -> Any?) {
                for (sink in sinks) sink.debug(tag, throwable, lazyMessage)
            }

            override fun info(tag: String?, throwable: Throwable?, lazyMessage: () -> Any?) {
                for (sink in sinks) sink.info(tag, throwable, lazyMessage)
            }

            override fun warn(tag: String?, throwable: Throwable?, lazyMessage: () -> Any?) {
                for (sink in sinks) sink.warn(tag, throwable, lazyMessage)
            }
        }

        /** Log a message with [Log.VERBOSE] priority. */
        fun verbose(tag: String? = null,  lazyMessage: () -> Any?) = composite.verbose(tag, lazyMessage = lazyMessage)

        /** Log a message with [Log.DEBUG] priority. */
        fun debug(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?) = composite.debug(tag, throwable, lazyMessage)

        /** Log a message with [Log.INFO] priority. */
        fun info(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?) = composite.info(tag, throwable, lazyMessage)

        /** Log a message with [Log.WARN] priority. */
        fun warn(tag: String? = null, throwable: Throwable? = null,  lazyMessage: () -> Any?) = composite.warn(tag, throwable, lazyMessage)

        /** Short forms of the calls above: d for debug, e and error for failures (sent at warn). */
        fun d(tag: String? = null, lazyMessage: () -> Any?) = debug(tag, null, lazyMessage)

        fun e(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?) = warn(tag, throwable, lazyMessage)

        fun error(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?) = warn(tag, throwable, lazyMessage)

    }

    /**
     * A sink to which calls to Logger2 functions are sent.
     */
    abstract class LogSink {
        /**
         * Send log data to the sink.
         *
         * @param throwable 省略されることも`null`が指定される場合もある。
         */
        abstract fun verbose(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?)

        /**
         * Send a message with [Log.DEBUG] priority.
         */
        abstract fun debug(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?)

        /**
         * Send a message with [Log.INFO] priority.
         */
        abstract fun info(tag: String? = null, throwable: Throwable? = null,  lazyMessage: () -> Any?)

        /**
         * Send a message with [Log.WARN] priority.
         */
        abstract fun warn(tag: String? = null, throwable: Throwable? = null, lazyMessage: () -> Any?)

    }
}
