package app.core.base

/**
 * Base of the statistics loggers. [StatisticData] is one record of the 104 protocol; the A/B
 * callers fill it under their own field names (eventID, operation, param1, param2, extra), which
 * are the same slots as eventCode, operationCode, entrance, extraTwo and extraFour.
 */
open class StatsEventBase {

    class StatisticData {
        var eventCode: Int = 0
        var operationCode: String? = null
        var packageName: String? = null
        var source: String? = null
        var entrance: String? = null
        var extraOne: String? = null
        var position: String? = null
        var extraTwo: String? = null
        var extraThree: String? = null
        var extraFour: String? = null
        var data1: String? = null
        var extra7: String? = null

        var eventID: Int
            get() = eventCode
            set(value) { eventCode = value }
        var operation: String?
            get() = operationCode
            set(value) { operationCode = value }
        var param1: String?
            get() = entrance
            set(value) { entrance = value }
        var param2: String?
            get() = extraTwo
            set(value) { extraTwo = value }
        var extra: String?
            get() = extraFour
            set(value) { extraFour = value }

        /** The record as the statistics SDK stores it: the fields joined by "||", empty for null. */
        fun toRecord(): String = listOf(
            eventCode.toString(), operationCode, packageName, source, entrance, extraOne, position,
            extraTwo, extraThree, extraFour, data1, extra7
        ).joinToString("||") { it ?: "" }
    }
}
