/*
 * Holds start, end and trim times as private Longs that start at 0 and have no setters, and
 * compares instances by all three values.
 */
package com.cs.bd.jaltanor.core.bean

class TrimInfo {
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var trimTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrimInfo) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (trimTime != other.trimTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode mixes the upper and lower 32 bits of each value; with the default zeros
        // the result is 31 * (31 * 0 + 0) + 0 = 0.
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + trimTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrimInfo(startTime=$startTime, endTime=$endTime, trimTime=$trimTime)"
    }
}
