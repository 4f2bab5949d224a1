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
        @JvmField var packageName: String? = null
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

        // The A/B retention record (written from Java) fills these; each stands for the slot
        // named after it when that slot is not set.
        @JvmField var code: Int = 0
        @JvmField var eventName: String? = null
        @JvmField var abName: String? = null
        @JvmField var abTestId: String? = null
        @JvmField var filterId: String? = null

        /** The event code, from eventCode or else code. */
        fun eventId(): Int = if (eventCode != 0) eventCode else code

        /** The record as the statistics SDK stores it: the fields joined by "||", empty for null. */
        fun toRecord(): String = listOf(
            eventId().toString(), operationCode ?: eventName, packageName, source, entrance ?: abName,
            extraOne, position, extraTwo ?: abTestId, extraThree, extraFour ?: filterId, data1, extra7
        ).joinToString("||") { it ?: "" }
    }
}
